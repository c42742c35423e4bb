/*
 * Carries three strings (port id, prediction id and remarks) with a getter and setter for each;
 * nothing is checked, so unset fields stay null.
 */
package com.dorlarix.weihai.httpinterface.agent;

public class ColdApplyRequest {
    String portId;
    String predictionId;
    String remarks;

    public String getPortId() {
        return portId;
    }

    public void setPortId(String portId) {
        this.portId = portId;
    }

    public String getPredictionId() {
        return predictionId;
    }

    public void setPredictionId(String predictionId) {
        this.predictionId = predictionId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
