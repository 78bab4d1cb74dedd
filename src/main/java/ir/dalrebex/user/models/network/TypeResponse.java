package ir.dalrebex.user.models.network;

import java.io.Serializable;
import java.util.UUID;

/**
 * A region a listing lies in (id and name). Serializable because it travels inside
 * FileListResponse.
 */
public class TypeResponse implements Serializable {
    private UUID id;
    private String name;

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
