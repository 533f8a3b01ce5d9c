package bf.effects;

import com.cyvovia.soldafen.common.registry.ModParticles;
import com.cyvovia.soldafen.common.registry.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * What the other players of a match see and hear of a bullet hitting someone, as relayed by
 * {@link bf.network.InteractEffectPacket}.
 */
@OnlyIn(Dist.CLIENT)
public final class ShotEffects {

    private ShotEffects() {
    }

    /**
     * Plays the hit on a living entity: blood sprayed out of the face that was hit (half as much
     * with fast graphics) and the gore sound there, pitched up for a headshot.
     *
     * @param pos      where the bullet struck (the eyes for a headshot)
     * @param headshot whether the bullet hit the head
     * @param face     the face of the target's box the bullet went in through
     */
    public static void play(Minecraft minecraft, Level level, LivingEntity target, Vec3 pos, boolean headshot, Direction face) {
        final double offset = 0.1;
        final double x = pos.f_82479_ + face.m_122429_() * offset;
        final double y = pos.f_82480_ + face.m_122430_() * offset;
        final double z = pos.f_82481_ + face.m_122431_() * offset;
        final int drops = Minecraft.m_91405_() ? 8 : 4;
        for (int i = 0; i < drops; i++) {
            level.m_7106_(ModParticles.BLOOD_PARTICLE.get(), x, y, z,
                    face.m_122429_() * 0.1 + (Math.random() - 0.5) * 0.1,
                    face.m_122430_() * 0.1 + Math.random() * 0.1,
                    face.m_122431_() * 0.1 + (Math.random() - 0.5) * 0.1);
        }
        level.m_7785_(x, y, z, ModSounds.SOUND_MISC_GORE.get(), SoundSource.PLAYERS, 1.0F, headshot ? 1.5F : 1.0F, false);
    }
}
