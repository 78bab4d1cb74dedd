package ir.dalrebex.user.models.network;

/**
 * Request body of AgentServiceInterface.rateAgent: the stars the user gives.
 */
public class AgentRateRequest {
    private Float rate;

    public AgentRateRequest() {
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }
}
