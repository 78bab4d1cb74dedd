/*
 * Describes one selectable region as a name, a UUID and a zoom level, and lets it be shown as a
 * chip through the materialchips ChipInterface. The chip id is the region UUID, and both label and
 * info show the name. No avatar is supplied, and toString also yields the name, so the object
 * prints as its region name wherever it is turned into text.
 */
package ir.dalrebex.user.models.adapters;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.pchmn.materialchips.model.ChipInterface;

import java.io.Serializable;
import java.util.UUID;

/**
 * Serializable so the item can be passed whole between components, and a ChipInterface so the
 * chips library can render and identify it.
 */
public class RegionChildItem implements Serializable , ChipInterface {
    private String regionName;
    private UUID regionId;
    /**
     * Plain int, so unlike the other fields it is never null and defaults to 0 when unset.
     */
    private int zoom;

    public RegionChildItem(String regionName, UUID regionId , int zoom) {
        this.regionName = regionName;
        this.regionId = regionId;
        this.zoom = zoom;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public UUID getRegionId() {
        return regionId;
    }

    public void setRegionId(UUID regionId) {
        this.regionId = regionId;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    /**
     * The chip id is the region UUID rather than the name, so two regions with the same name are
     * still told apart by the chips library.
     */
    @Override
    public Object getId() {
        return regionId;
    }

    /**
     * Both avatar getters return null, so no image is supplied for the chip.
     */
    @Override
    public Uri getAvatarUri() {
        return null;
    }

    @Override
    public Drawable getAvatarDrawable() {
        return null;
    }

    @Override
    public String getLabel() {
        return regionName;
    }

    /**
     * Returns the same text as getLabel, so any secondary line the chip shows repeats the region
     * name.
     */
    @Override
    public String getInfo() {
        return regionName;
    }

    /**
     * String conversion yields the bare name, or null if none was set.
     */
    @Override
    public String toString() {
        return regionName;
    }
}
