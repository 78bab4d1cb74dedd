package ir.dalrebex.user.models.network;

import java.util.UUID;

/**
 * A region found by a search: its id, title, the title of its parent, its map centre and the map
 * zoom that shows it.
 */
public class RegionSearchResponse {
    private UUID uuid;
    private String title;
    private String ancestorTitle;
    private Integer zoom;
    private double centerLat;
    private double centerLong;

    public UUID getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getAncestorTitle() {
        return ancestorTitle;
    }

    public Integer getZoom() {
        return zoom;
    }

    public double getCenterLat() {
        return centerLat;
    }

    public double getCenterLong() {
        return centerLong;
    }
}
