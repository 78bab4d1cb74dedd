package ir.dalrebex.user.models.network;

/**
 * The mean rate of an agent; 0 when nobody has rated.
 */
public class AgentRateResponse {
    private double rate;

    public double getRate() {
        return rate;
    }
}
