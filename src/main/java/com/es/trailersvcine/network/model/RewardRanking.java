package com.es.trailersvcine.network.model;

import f9.a_2;
import f9.c_2;

import java.util.ArrayList;
import java.util.List;

public class RewardRanking {

    @a_2
    @c_2("status")
    private String status;

    @a_2
    @c_2("message")
    private String message;

    /**
     * The field name differs from its annotation string "date". The value is kept as unparsed
     * text.
     */
    @a_2
    @c_2("date")
    private String dateFinal;

    /**
     * Starts as an empty list, so the getter returns an empty list, not null, until the setter
     * replaces it. Passing null to the setter removes that guarantee.
     */
    @a_2
    @c_2("ranking")
    private List<RankingModel> rankingList = new ArrayList<>();

    /**
     * Has no default, so it stays null until set.
     */
    @a_2
    @c_2("my_reward_info")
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
