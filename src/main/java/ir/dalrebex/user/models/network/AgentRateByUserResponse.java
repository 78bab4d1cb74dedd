package ir.dalrebex.user.models.network;

/**
 * The rate the logged-in user gave an agent; 0 when the user has not rated.
 */
public class AgentRateByUserResponse {
    private double rate;

    public double getRate() {
        return rate;
    }
}
