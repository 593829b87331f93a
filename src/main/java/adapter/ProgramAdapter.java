/*
 * Binds programs to rows that show a title and a time, and forwards row taps to an optional
 * OnProgramClickListener. The listener is set separately and read at tap time, so it can be added
 * or replaced after rows are bound. Attaching the adapter to a RecyclerView also registers a
 * scroll listener that sets clickEnabled to false whenever the scroll state changes.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.R;
import com.es.trailersvcine.models.Program;

import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {
    private final List<Program> programs;
    private OnProgramClickListener listener;
    private final Context context;
    private int selectedIndex = -1;
    private boolean clickEnabled = true;
    private final int columns = 2;

    public ProgramAdapter(List<Program> programs, Context context) {
        this.programs = programs;
        this.context = context;
    }

    @NonNull
    @Override
    public ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_program_item, parent, false);
        return new ProgramViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramViewHolder holder, int position) {
        final Program program = programs.get(position);

        // A null entry skips the text update, but the click handler is still attached and passes
        // that null to the listener.
        if(program != null) {
            holder.titleView.setText(program.getTitle());
            holder.timeView.setText(program.getTime());
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    listener.onProgramClick(program);
                }
            }
        });
    }

    /**
     * Passing null stops forwarding taps; the new listener applies to already-bound rows because
     * it is looked up on each click.
     */
    public void setListener(OnProgramClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Each attach adds another scroll listener to the given RecyclerView.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                clickEnabled = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class ProgramViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timeView;
        LinearLayout itemLayout;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.program_time_tv);
            titleView = itemView.findViewById(R.id.program_type_tv);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }

    /**
     * Callback for a tapped row, receiving the Program at that row's position when it was bound.
     */
    public interface OnProgramClickListener {
        void onProgramClick(Program program);
    }
}
