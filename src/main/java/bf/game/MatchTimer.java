/*
 * Counts a match down by one unit per unpaused tick call, starting from minutes times 60 plus
 * seconds, and can sound a countdown to the listed players near the end. reset restores the
 * constructor's values, save and load persist the live state under prefixed keys, and the getters
 * all read the count that tick lowers.
 */
package bf.game;

import com.cyvovia.bflib.fds.tag.FDSTagCompound;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.common.registry.ModSounds;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class MatchTimer {
   private int ticksLeft = 0;
   private int totalTicks = 0;
   private int warnThreshold = 0;
   private boolean alertEnabled = false;
   /**
    * Starting values kept apart from the live fields so reset can restore them; save does not
    * write them, so after load a reset still returns to the constructor's values.
    */
   private final int initialRemaining;
   private final int initialTotal;
   public MatchTimer() {
      this.initialRemaining = 0;
      this.initialTotal = 0;
   }

   public MatchTimer(int minutes, int seconds) {
      // For example MatchTimer(2, 30) gives 60 * 2 + 30 = 150 units.
      this.totalTicks = 60 * minutes;
      this.totalTicks += seconds;
      this.ticksLeft = this.totalTicks;
      this.initialRemaining = this.ticksLeft;
      this.initialTotal = this.totalTicks;
   }

   public MatchTimer withWarnThreshold(int seconds) {
      this.warnThreshold = seconds;
      this.alertEnabled = true;
      return this;
   }

   public void reset() {
      this.ticksLeft = this.initialRemaining;
      this.totalTicks = this.initialTotal;
   }

   /**
    * Decrements only while the count is 0 or more, so it settles at -1. With alerts on, the sound
    * repeats on every unpaused call once at or below the threshold, including after the count runs
    * out.
    */
   public void tick(GameSession<?, ?, ?, ?> session, ObjectList<UUID> players) {
      if (session.isPaused()) return;

      if (this.ticksLeft >= 0)
         --this.ticksLeft;

      // Audible countdown once the remaining time falls to the warning threshold
      if (this.alertEnabled && this.ticksLeft <= this.warnThreshold)
         PlayerUtil.playSoundToAll(players, ModSounds.SOUND_MATCH_TICK.get());
   }

   public void save(String tag, FDSTagCompound compound) {
      compound.setInteger(tag + "tc", this.ticksLeft);
      compound.setInteger(tag + "tm", this.totalTicks);
      compound.setBoolean(tag + "pt", this.alertEnabled);
      compound.setInteger(tag + "stt", this.warnThreshold);
   }

   /**
    * Needs the same prefix that was given to save, since each key is the prefix plus a fixed
    * suffix.
    */
   public void load(String tag, FDSTagCompound compound) {
      this.ticksLeft = compound.getInteger(tag + "tc");
      this.totalTicks = compound.getInteger(tag + "tm");
      this.alertEnabled = compound.getBoolean(tag + "pt");
      this.warnThreshold = compound.getInteger(tag + "stt");
   }

   public MutableComponent getTimeComponent() {
      // Red whenever the count is at or below the threshold, even with alerts off; with the
      // default threshold of 0 that starts once the count reaches 0.
      return Component.m_237113_(GuiDraw.formatTime(this.getTicksLeft()))
            .m_130940_(this.ticksLeft <= this.warnThreshold ? ChatFormatting.RED : ChatFormatting.WHITE)
            .m_130940_(ChatFormatting.BOLD);
   }

   public void setTicksLeft(int ticksLeft) {
      this.ticksLeft = ticksLeft;
   }

   public boolean isRunning() {
      return this.ticksLeft > 0;
   }

   public int getElapsed() {
      return this.totalTicks - this.ticksLeft;
   }

   public int getTicksLeft() {
      return this.ticksLeft;
   }

   /**
    * Fraction still left, e.g. 75 of 150 gives 0.5; with a total of 0, as from the no-argument
    * constructor, double division yields NaN or infinity.
    */
   public double getProgress() {
      return (double) this.ticksLeft / (double) this.totalTicks;
   }
}
