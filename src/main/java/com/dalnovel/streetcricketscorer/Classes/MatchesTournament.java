/*
 * Carries one tournament match's summary as strings: the two batting sides, total overs, each
 * side's score, wickets, overs and logo, plus result, a live state, a group, a match state, start
 * date and scorer. Every field is public and has a getter, and each also has a setter, though the
 * live state setter is named setState. Nothing is parsed or checked, so scores and overs stay as
 * text and nulls are stored as given.
 */
package com.dalnovel.streetcricketscorer.Classes;

public class MatchesTournament {

    public String matchId;
    public String matchnum;
    public String batFirst;
    public String batSecond;
    /**
     * Unlike the match summary class beside it, this one has no match type field, so total overs
     * follows the two side names directly.
     */
    public String totalOvers;
    /**
     * Score, wickets and overs of the side batting first are text; callers must parse them before
     * any arithmetic.
     */
    public String batFirst_score;
    public String batFirst_wkts;
    public String batFirst_overs;
    public String batFirst_logo;
    /**
     * Same four values for the side batting second, in the same order.
     */
    public String batSec_score;
    public String batSec_wkts;
    public String batSec_overs;
    public String batSec_logo;
    public String result;
    /**
     * Live state and match state are separate fields with separate accessors; setting one leaves
     * the other unchanged.
     */
    public String liveState;
    /**
     * Capitalised field, reached through getGroup and setGroup.
     */
    public String Group;
    public String match_state;
    public String MatchStartDate;
    /**
     * Capitalised field, reached through getScorer and setScorer.
     */
    public String Scorer;

    /**
     * Parameters follow field declaration order, with liveState and group placed between result
     * and match_state; since every parameter is a String, a misplaced argument compiles and fills
     * the wrong field.
     */
    public MatchesTournament(String matchId, String matchnum, String batFirst, String batSecond, String totalOvers, String batFirst_score, String batFirst_wkts, String batFirst_overs, String batFirst_logo, String batSec_score, String batSec_wkts, String batSec_overs, String batSec_logo, String result, String liveState, String group, String match_state, String matchStartDate, String scorer) {
        this.matchId = matchId;
        this.matchnum = matchnum;
        this.batFirst = batFirst;
        this.batSecond = batSecond;
        this.totalOvers = totalOvers;
        this.batFirst_score = batFirst_score;
        this.batFirst_wkts = batFirst_wkts;
        this.batFirst_overs = batFirst_overs;
        this.batFirst_logo = batFirst_logo;
        this.batSec_score = batSec_score;
        this.batSec_wkts = batSec_wkts;
        this.batSec_overs = batSec_overs;
        this.batSec_logo = batSec_logo;
        this.result = result;
        this.liveState = liveState;
        // Capitalised fields take their lowercase parameters without a this qualifier because the
        // names differ by case.
        Group = group;
        this.match_state = match_state;
        MatchStartDate = matchStartDate;
        Scorer = scorer;
    }

    public String getBatFirst_logo() {
        return batFirst_logo;
    }

    public void setBatFirst_logo(String batFirst_logo) {
        this.batFirst_logo = batFirst_logo;
    }

    public String getBatSec_logo() {
        return batSec_logo;
    }

    public void setBatSec_logo(String batSec_logo) {
        this.batSec_logo = batSec_logo;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchnum() {
        return matchnum;
    }

    public void setMatchnum(String matchnum) {
        this.matchnum = matchnum;
    }

    public String getBatFirst() {
        return batFirst;
    }

    public void setBatFirst(String batFirst) {
        this.batFirst = batFirst;
    }

    public String getBatSecond() {
        return batSecond;
    }

    public void setBatSecond(String batSecond) {
        this.batSecond = batSecond;
    }

    public String getTotalOvers() {
        return totalOvers;
    }

    public void setTotalOvers(String totalOvers) {
        this.totalOvers = totalOvers;
    }

    public String getBatFirst_score() {
        return batFirst_score;
    }

    public void setBatFirst_score(String batFirst_score) {
        this.batFirst_score = batFirst_score;
    }

    public String getBatFirst_wkts() {
        return batFirst_wkts;
    }

    public void setBatFirst_wkts(String batFirst_wkts) {
        this.batFirst_wkts = batFirst_wkts;
    }

    public String getBatFirst_overs() {
        return batFirst_overs;
    }

    public void setBatFirst_overs(String batFirst_overs) {
        this.batFirst_overs = batFirst_overs;
    }

    public String getBatSec_score() {
        return batSec_score;
    }

    public void setBatSec_score(String batSec_score) {
        this.batSec_score = batSec_score;
    }

    public String getBatSec_wkts() {
        return batSec_wkts;
    }

    public void setBatSec_wkts(String batSec_wkts) {
        this.batSec_wkts = batSec_wkts;
    }

    public String getBatSec_overs() {
        return batSec_overs;
    }

    public void setBatSec_overs(String batSec_overs) {
        this.batSec_overs = batSec_overs;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Getter and setter for liveState are named differently: getLiveState reads it, setState
     * writes it.
     */
    public String getLiveState() {
        return liveState;
    }

    /**
     * Writes liveState, not match_state, despite the shorter name.
     */
    public void setState(String liveState) {
        this.liveState = liveState;
    }

    public String getGroup() {
        return Group;
    }

    public void setGroup(String group) {
        Group = group;
    }

    public String getMatch_state() {
        return match_state;
    }

    public void setMatch_state(String match_state) {
        this.match_state = match_state;
    }

    public String getMatchStartDate() {
        return MatchStartDate;
    }

    public void setMatchStartDate(String matchStartDate) {
        MatchStartDate = matchStartDate;
    }

    public String getScorer() {
        return Scorer;
    }

    public void setScorer(String scorer) {
        Scorer = scorer;
    }
}
