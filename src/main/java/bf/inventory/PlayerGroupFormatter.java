/*
 * Turns a player group into chat text: a group named exactly "Default" gets Component.m_237119_(),
 * any other gets its name tag through m_237113_ with a style built from Style.f_131099_ and the
 * group color.
 */
package bf.inventory;

import com.cyvovia.bflib.cloud.common.player.PlayerGroup;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

import org.jetbrains.annotations.NotNull;

public class PlayerGroupFormatter {
  @NotNull
  public static MutableComponent formatGroup(@NotNull PlayerGroup pGroup) {
    if (pGroup.name.equals("Default")) return Component.m_237119_();
    return Component.m_237113_(pGroup.getNameTag()) //
      .m_130948_( //
        Style.f_131099_.m_178520_(pGroup.color) //
      );
  }
}
