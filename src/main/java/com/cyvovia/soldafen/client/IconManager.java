package com.cyvovia.soldafen.client;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

/**
 * The icons the mod ships: an id is known when its centre piece is among the mod's assets
 * (/assets/bf/textures/gui/icons/&lt;id&gt;/center.png). Looked-up sets are kept.
 */
public final class IconManager {
    private final Map<String, Optional<IconSet>> icons = new Object2ObjectOpenHashMap<>();

    /** The icon of that id, or null when the mod has no such icon. */
    @Nullable
    public IconSet getIcon(@Nullable String id) {
        if (id == null || id.isEmpty() || !id.matches("[a-z0-9_.-]+")) {
            return null;
        }
        return this.icons.computeIfAbsent(id, key -> {
            IconSet icon = new IconSet(key);
            String path = "/assets/" + icon.center.m_135827_() + "/" + icon.center.m_135815_();
            return IconManager.class.getResource(path) == null ? Optional.empty() : Optional.of(icon);
        }).orElse(null);
    }
}
