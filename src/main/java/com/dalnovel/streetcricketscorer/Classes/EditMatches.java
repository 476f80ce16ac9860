/*
 * Carries one match's summary as plain strings: the two batting sides, match type, total overs,
 * each side's score, wickets, overs and logo, plus result, match state, start date and scorer.
 * Every field is public and also has a getter and setter, so reading or writing through either
 * route reaches the same value. Nothing is parsed or checked, so numeric values such as scores
 * stay as text, and a null passed in is stored as null.
 */
package com.dalnovel.streetcricketscorer.Classes;

public class EditMatches {

    public String matchId;
    public String matchnum;
    public String batFirst;
    public String batSecond;
    public String matchType;
    public String totalOvers;
    /**
     * Score, wickets and overs of the side batting first are held as text, so any arithmetic on
     * them needs parsing by the caller first.
     */
    public String batFirst_score;
    public String batFirst_wkts;
    public String batFirst_overs;
    /**
     * Logo of the side batting first, kept alongside its score fields so a single object carries
     * everything a match summary row shows for that side.
     */
    public String batFirst_logo;
    /**
     * Same four values for the side batting second, in the same order as the first side's group.
     */
    public String batSec_score;
    public String batSec_wkts;
    public String batSec_overs;
    public String batSec_logo;
    public String result;
    /**
     * Kept apart from result, so a match can carry a state value whether or not a result string
     * has been set.
     */
    public String match_state;
    /**
     * Capitalised, unlike the other fields; the accessors below are still spelled
     * getMatchStartDate and setMatchStartDate.
     */
    public String MatchStartDate;
    public String scorer;

    /**
     * Parameters follow the field declaration order exactly; since all eighteen are String, two
     * swapped arguments still compile and silently land in the wrong fields.
     */
    public EditMatches(String matchId, String matchnum, String batFirst, String batSecond, String matchType, String totalOvers, String batFirst_score, String batFirst_wkts, String batFirst_overs, String batFirst_logo, String batSec_score, String batSec_wkts, String batSec_overs, String batSec_logo, String result, String match_state, String matchStartDate, String scorer) {
        this.matchId = matchId;
        this.matchnum = matchnum;
        this.batFirst = batFirst;
        this.batSecond = batSecond;
        this.matchType = matchType;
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
        this.match_state = match_state;
        // The field name differs from the parameter only by its capital letter, so the assignment
        // needs no this qualifier.
        MatchStartDate = matchStartDate;
        this.scorer = scorer;
    }

    public String getScorer() {
        return scorer;
    }

    public void setScorer(String scorer) {
        this.scorer = scorer;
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
     * Reads the capitalised MatchStartDate field.
     */
    public String getMatchStartDate() {
        return MatchStartDate;
    }

    public void setMatchStartDate(String matchStartDate) {
        MatchStartDate = matchStartDate;
    }

    /**
     * The logo accessors sit after the date accessors but map to the logo fields declared next to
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
