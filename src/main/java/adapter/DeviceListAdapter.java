/*
 * Shows the devices signed in to the user's account in a RecyclerView and lets the user sign out
 * any device except the one running the app. Tapping a row opens a confirmation dialog through
 * showLogoutDialog. Its confirm button calls disconnectDevice, which sends a logout request with
 * the stored user id and token. When the server reports success, the row's status text is changed
 * in memory and the list is redrawn. The list passed to the constructor is kept as the same
 * object, so these status changes are written into the caller's list.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.db.DatabaseHelper;
import app.network.RetrofitClient;
import app.network.api.DeviceApi;
import app.ui.AppUtils;
import app.ui.ToastHelper;

import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.R;
import com.es.trailersvcine.models.DeviceListModel;
import com.es.trailersvcine.models.DeviceModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {
    /**
     * The empty list is only a starting value, because the constructor replaces it with the
     * caller's list.
     */
    private List<DeviceListModel> devices = new ArrayList<>();
    private Context context;

    public DeviceListAdapter(Context context,List<DeviceListModel> devices) {
        this.context = context;
        this.devices = devices;
    }

    /**
     * Runs asynchronously. A row changes only when the response is 200 and its body status equals
     * "success", ignoring case. Any other response, or a failed call, shows an error toast and
     * leaves the dialog open so the user can try again.
     */
    private void disconnectDevice(String deviceId, AlertDialog dialog, int position) {
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        // A new DatabaseHelper is built on each call, and getUser() is read twice: once for the
        // user id and once for the token.
        RetrofitClient.getClient().create(DeviceApi.class).
                logoutDevice(AppConfig.API_KEY,databaseHelper.getUser().getUserId(), databaseHelper.getUser().getToken(), deviceId).enqueue(new Callback<DeviceModel>() {
                    @Override
                    public void onResponse(Call<DeviceModel> call, Response<DeviceModel> response) {
                        if(response.code() == 200){
                            if (response.body().getStatus().equalsIgnoreCase("success")){
                                // The device is kept in the list and only its status text becomes
                                // "Desconectado". position is the index captured when the row was
                                // bound, so it assumes the list has not been reordered since then.
                                devices.get(position).setDeviceStatus("Desconectado");
                                // Rebinds every row, which redraws the status text.
                                notifyDataSetChanged();
                                new ToastHelper(context).showSuccess("Dispositivo Desconectado com sucesso!");
                                dialog.dismiss();
                            }else {
                                new ToastHelper(context).showError(response.body().getMessage());
                            }
                        }else {
                            new ToastHelper(context).showError("Erro Código: " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<DeviceModel> call, Throwable t) {
                        new ToastHelper(context).showError(t.getMessage());
                    }
                });
    }

    /**
     * Builds and shows the confirmation dialog for one device. Cancel and the close icon only
     * dismiss it, while the confirm button passes id, the dialog and position to disconnectDevice.
     */
    private void showLogoutDialog(String name, String id, int position){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_device_logout, null);
        dialogBuilder.setView(dialogView);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        ImageView closeBtn = dialogView.findViewById(R.id.close_iv);
        TextView deviceNameText = dialogView.findViewById(R.id.device_name);
        // Every "%device%" in the layout's text is replaced with the device name. For example,
        // "Sair de %device%" with name "Tablet" becomes "Sair de Tablet".
        deviceNameText.setText(deviceNameText.getText().toString().replace("%device%", name));
        Button cancelDeviceBtn = dialogView.findViewById(R.id.no_logout);
        Button logoutDeviceBtn = dialogView.findViewById(R.id.yes_logout);

        cancelDeviceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        logoutDeviceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disconnectDevice(id, dialog, position);
            }
        });
        dialog.show();
    }
    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Rows whose entry is null are left without text or a click handler.
        DeviceListModel device = devices.get(position);
        if (device != null) {

            // Shows a 1-based row number rather than the device id, so position 0 displays "1".
            holder.deviceIdText.setText(position + 1 + "");
            holder.deviceNameText.setText(device.getDeviceName());
            // A row is the current device when its id, lowercased, equals this phone's Android id,
            // ignoring case. That row gets " (Atual)" added to its name, and the click check below
            // blocks disconnecting it.
            if (AppUtils.getAndroidId(context).equalsIgnoreCase(device.getDeviceId().toLowerCase())){
                holder.deviceNameText.setText(device.getDeviceName() + " (Atual)");
            }
            holder.ipText.setText(device.getIp());
            holder.dateText.setText(device.getDate());
            holder.lastUpdateText.setText(device.getLastUpdate());
            holder.statusText.setText(device.getDeviceStatus());

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.getAndroidId(context).equalsIgnoreCase(device.getDeviceId().toLowerCase())){
                        new ToastHelper(context).showWarning("Você não pode desconectar a si mesmo");
                        return;
                    }
                    // The position captured in this bind is the index that disconnectDevice later
                    // updates.
                    showLogoutDialog(device.getDeviceName(), device.getDeviceId(), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return devices.size() ;
    }

    @NonNull
    @Override
    public DeviceListAdapter.DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_device, parent, false);
        return new DeviceViewHolder(view);
    }

    /**
     * Holds the views of one item_device row, looked up once when the row is created.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public TextView deviceIdText;
        public TextView deviceNameText;
        public TextView ipText;
        public TextView dateText;
        public TextView lastUpdateText;
        public TextView statusText;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item);
            deviceIdText = itemView.findViewById(R.id.device_id);
            deviceNameText = itemView.findViewById(R.id.device_name);
            ipText = itemView.findViewById(R.id.ip);
            dateText = itemView.findViewById(R.id.date);
            lastUpdateText = itemView.findViewById(R.id.last_update);
            statusText = itemView.findViewById(R.id.status);
        }
    }
}
