/*
 * Holds a report about an agent: the agent's UUID and a free-text message.
 * AgentReportInterface.postReport sends it as the request body, serialized to JSON by Gson.
 */
package ir.dalrebex.user.models.report;

import java.util.UUID;

public class ReportForm {

    private UUID relatedAgentUuid;
    String message;

    /**
     * The empty constructor lets a form be built first and filled through the setters.
     */
    public ReportForm() {
    }

    public ReportForm(UUID relatedAgentUuid, String message) {
        this.relatedAgentUuid = relatedAgentUuid;
        this.message = message;
    }

    public UUID getRelatedAgentUuid() {
        return relatedAgentUuid;
    }

    public void setRelatedAgentUuid(UUID relatedAgentUuid) {
        this.relatedAgentUuid = relatedAgentUuid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
