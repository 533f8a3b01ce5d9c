package bf.point;

import com.cyvovia.soldafen.SoldaFen;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * The radio callouts a player can send to the team from the callout screen: each has a chat
 * text, an icon, a waypoint texture and a voice sound, all named after it.
 */
public enum KillEvent {
    YES("yes"),
    NO("no"),
    MEDIC("medic"),
    AMMO("ammo"),
    ENEMY("enemy"),
    BACKUP("backup"),
    ATTACK("attack"),
    DEFEND("defend");

    private static final KillEvent[] VALUES = values();

    private final String name;
    private final SoundEvent sound;

    KillEvent(String name) {
        this.name = name;
        this.sound = new SoundEvent(SoldaFen.resourceLocation("callout." + name));
    }

    /**
     * The callouts in screen order.
     */
    public static KillEvent[] getAll() {
        return VALUES.clone();
    }

    /**
     * The callouts by ordinal, as the packets send them.
     */
    public static KillEvent[] getValues() {
        return VALUES.clone();
    }

    public String getName() {
        return this.name;
    }

    public String getTranslationKey() {
        return "bf.callout." + this.name;
    }

    public ResourceLocation getIcon() {
        return SoldaFen.resourceLocation("textures/gui/callout/" + this.name + ".png");
    }

    public ResourceLocation getTexture() {
        return SoldaFen.resourceLocation("textures/gui/callout/waypoint/" + this.name + ".png");
    }

    public SoundEvent getSound() {
        return this.sound;
    }
}
