/*
 * Cancels system toasts whose title, read by reflection from the private field f_94821_, matches
 * the localized multiplayer.unsecureserver.toast.title text, ignoring case; all other toasts pass
 * through.
 */
package app.clienthooks;

import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ToastAddEvent;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

@OnlyIn(Dist.CLIENT)
public final class ToastFilterHandler {

    public static void onToastAdd(ToastAddEvent event) {
        if (event.getToast() instanceof SystemToast toast) {
            Component title = (Component) ObfuscationReflectionHelper.getPrivateValue(SystemToast.class, toast, "f_94821_");

            // The title is compared with the text I18n gives for the key in the current language
            // rather than with the key itself; a null title is never cancelled.
            if (title != null && title.getString().equalsIgnoreCase(I18n.m_118938_("multiplayer.unsecureserver.toast.title"))) {
                event.setCanceled(true);
            }
        }
    }
}
