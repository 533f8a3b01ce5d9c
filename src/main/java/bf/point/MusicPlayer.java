/*
 * Keeps two looping sounds running on the client for the current map, a wind sound and an ambient
 * one, and crossfades them by the submerged ratio each time update is called.
 */
package bf.point;

import com.cyvovia.soldafen.client.ClientManager;

import bf.game.GameSession;
import bf.sound.PlayerFollowSound;
import app.maps.MapDefinition;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MusicPlayer
{
    private PlayerFollowSound primarySound = null;
    private PlayerFollowSound secondarySound = null;

    public void update(Minecraft mc, GameSession<?, ?, ?, ?> session, MapDefinition map)
    {
        // The custom map gets neither sound.
        if(map == MapDefinition.customMap)
            return;

        // A sound is replaced when none exists or m_7767_ reports false; if the map's supplier
        // yields null, the old reference stays.
        if (primarySound == null || !primarySound.m_7767_())
        {
            SoundEvent windSound = map.windSound.get();
            if (windSound != null)
            {
                primarySound = new PlayerFollowSound(session.getId(), windSound);
                mc.m_91106_().m_120367_(primarySound);
            }
        }

        if (secondarySound == null || !secondarySound.m_7767_())
        {
            SoundEvent ambientSound = map.ambientSound.get();
            if (ambientSound != null)
            {
                secondarySound = new PlayerFollowSound(session.getId(), ambientSound);
                mc.m_91106_().m_120367_(secondarySound);
            }
        }

        // With a ratio of 0.25, the wind sound targets volume 0.25 and the ambient sound 0.75; the
        // two targets always sum to one.
        float soundRate = ClientManager.getInstance().getAmbience().getSubmergedRatio();

        // Crossfade between the two looping sounds
        if (secondarySound != null)
        {
            secondarySound.setTargetVolume(1 - soundRate);
        }
        if (primarySound != null)
        {
            primarySound.setTargetVolume(soundRate);
        }
    }
}
