/*
 * Carries a share request: the related agent's UUID and three Integer codes for object type,
 * device and sharer.
 */
package ir.dalrebex.user.models.agentshare;

import java.util.UUID;

public class ShareForm {
    private UUID relatedAgentUuid;
    Integer sharedObjectType;
    Integer sharedDevice;
    Integer sharedBy;

    /**
     * The Integer arguments run sharedBy, sharedObjectType, sharedDevice, not the field order; for
     * example new ShareForm(id, 1, 2, 3) sets sharedBy 1, sharedObjectType 2 and sharedDevice 3.
     */
    public ShareForm(UUID relatedAgentUuid, Integer sharedBy, Integer sharedObjectType, Integer sharedDevice) {
        this.relatedAgentUuid = relatedAgentUuid;
        this.sharedBy = sharedBy;
        this.sharedObjectType = sharedObjectType;
        this.sharedDevice = sharedDevice;
    }

    /**
     * Leaves sharedBy null; the other constructor is the one that sets it.
     */
    public ShareForm(UUID relatedAgentUuid, Integer sharedObjectType, Integer sharedDevice) {
        this.relatedAgentUuid = relatedAgentUuid;
        this.sharedObjectType = sharedObjectType;
        this.sharedDevice = sharedDevice;
    }


    public UUID getRelatedAgentUuid() {
        return relatedAgentUuid;
    }

    public void setRelatedAgentUuid(UUID relatedAgentUuid) {
        this.relatedAgentUuid = relatedAgentUuid;
    }


    public Integer getSharedBy() {
        return sharedBy;
    }

    public void setSharedBy(Integer sharedBy) {
        this.sharedBy = sharedBy;
    }

    public Integer getSharedObjectType() {
        return sharedObjectType;
    }

    public void setSharedObjectType(Integer sharedObjectType) {
        this.sharedObjectType = sharedObjectType;
    }

    public Integer getSharedDevice() {
        return sharedDevice;
    }

    public void setSharedDevice(Integer sharedDevice) {
        this.sharedDevice = sharedDevice;
    }
}
