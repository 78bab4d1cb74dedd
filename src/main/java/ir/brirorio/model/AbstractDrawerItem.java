package ir.brirorio.model;

import java.util.concurrent.atomic.AtomicLong;

import ir.brirorio.model.interfaces.IDrawerItem;

/**
 * Gives every drawer item its own identifier from a counter, so items that never call
 * withIdentifier can still be removed one by one.
 */
public abstract class AbstractDrawerItem implements IDrawerItem {

    private static final AtomicLong NEXT_IDENTIFIER = new AtomicLong();

    private final long identifier = NEXT_IDENTIFIER.incrementAndGet();

    @Override
    public long getIdentifier() {
        return identifier;
    }
}
