/*
 * Holds one cricket match's display data for a group as a plain bean: two sides, match type, overs
 * limit, each innings' score, wickets, overs and logo, plus result, state and start date. The
 * constructor fills every field at once, and the getter/setter pairs read or replace single values
 * afterwards. Every value is a String, so numbers such as runs or overs stay in whatever text form
 * the caller supplied.
 */
package com.dalnovel.streetcricketscorer.Classes;

public class ViewMatches {
    /**
     * Fields prefixed batFirst_ describe the side that batted first and batSec_ the side that
     * batted second. Because scores, wickets and overs are text, a caller doing arithmetic must
     * parse them and handle non-numeric values itself.
     */
    public String matchId,groupId,matchnum,batFirst,batSecond,matchType,totalOvers,batFirst_score,batFirst_wkts,batFirst_overs,

            batFirst_logo,batSec_score,batSec_wkts,batSec_overs,batSec_logo,result,match_state,MatchStartDate;


    /**
     * Takes eighteen String arguments by position, so swapping two of them still compiles and
     * simply stores each value in the wrong field; callers must keep this exact order.
     */
    public ViewMatches(String matchId, String groupId, String matchnum, String batFirst, String batSecond,
                       String matchType, String totalOvers, String batFirst_score, String batFirst_wkts,
                       String batFirst_overs,String batFirst_logo, String batSec_score, String batSec_wkts,
                       String batSec_overs,String batSec_logo, String result, String match_state,String matchStartDate) {
        this.matchId = matchId;
        this.groupId = groupId;
        this.matchnum = matchnum;
        this.batFirst = batFirst;
        this.batSecond = batSecond;
        this.matchType = matchType;
        this.totalOvers = totalOvers;
        this.batFirst_score = batFirst_score;
        this.batFirst_wkts = batFirst_wkts;
        this.batFirst_overs = batFirst_overs;
        this.batFirst_logo=batFirst_logo;

        this.batSec_score = batSec_score;
        this.batSec_wkts = batSec_wkts;

        this.batSec_overs = batSec_overs;
        this.batSec_logo=batSec_logo;

        this.result = result;
        this.match_state = match_state;
        // The parameter is lower-case and the field upper-case, so the names differ and no "this."
        // qualifier is needed here.
        MatchStartDate = matchStartDate;
    }

    /**
     * The accessors below only read or overwrite one field; they do no validation, so a null or
     * empty value is stored and returned unchanged.
     */
    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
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

    public String getMatch_state() {
        return match_state;
    }

    public void setMatch_state(String match_state) {
        this.match_state = match_state;
    }

    /**
     * Reads the capitalised MatchStartDate field, the one the constructor's matchStartDate
     * argument fills.
     */
    public String getMatchStartDate() {
        return MatchStartDate;
    }

    public void setMatchStartDate(String matchStartDate) {
        MatchStartDate = matchStartDate;
    }

    /**
     * The logo accessors come last but refer to the same logo fields the constructor sets beside
     * each side's overs.
     */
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
}
