/*
 * Holds one deal type code together with a count, a small Serializable pair whose boxed fields
 * stay null until set.
 */
package ir.dalrebex.user.models;

import java.io.Serializable;

public class AgentDealType implements Serializable {
    /**
     * Boxed Short and Integer, so a default-constructed instance returns null from both getters,
     * and unboxing such a value throws NullPointerException.
     */
    Short dealType;
    Integer count;

    public AgentDealType() {
    }

    public AgentDealType(Short dealType, Integer count) {
        this.dealType = dealType;
        this.count = count;
    }


    public Short getDealType() {
        return dealType;
    }

    public void setDealType(Short dealType) {
        this.dealType = dealType;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
