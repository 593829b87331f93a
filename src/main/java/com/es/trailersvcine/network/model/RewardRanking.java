/*
 * Holds a reward-ranking response, all filled by Gson: status and message, the value of the date
 * key, the list of RankingModel entries and a MyRewardInfo object.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RewardRanking {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * The JSON key is date, which is stored and exposed as dateFinal.
     */
    @Expose
    @SerializedName("date")
    private String dateFinal;

    /**
     * Starts as an empty list, so when the ranking key is absent getRankingList returns an empty
     * list rather than null. setRankingList can still put null or a caller's own list in its
     * place.
     */
    @Expose
    @SerializedName("ranking")
    private List<RankingModel> rankingList = new ArrayList<>();

    @Expose
    @SerializedName("my_reward_info")
    private MyRewardInfo myRewardInfo;

    /**
     * No args constructor for use in serialization
     */
    public RewardRanking() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDateFinal() {
        return dateFinal;
    }

    public void setDateFinal(String dateFinal) {
        this.dateFinal = dateFinal;
    }

    public List<RankingModel> getRankingList() {
        return rankingList;
    }

    public void setRankingList(List<RankingModel> rankingList) {
        this.rankingList = rankingList;
    }

    public MyRewardInfo getMyRewardInfo() {
        return myRewardInfo;
    }

    public void setMyRewardInfo(MyRewardInfo myRewardInfo) {
        this.myRewardInfo = myRewardInfo;
    }
}
