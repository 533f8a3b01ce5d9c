/*
 * Plays a credits sequence: a fixed queue of CreditEntry objects is consumed front to back, one
 * entry per roughly 180 ticks. Each tick advances only the head entry and drops it when its tick
 * returns false; rendering draws that same head entry, using its fade value both to slide content
 * and to lay a black cover over it. When the queue is empty the screen hands off to a WinScreen
 * whose completion callback opens the LobbyScreen.
 */
package bf.credits;

import bf.menu.LobbyScreen;

import com.cyvovia.soldafen.SoldaFen;
import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.cyvovia.soldafen.client.gui.ScissorUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.WinScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;

public final class CreditsScreen extends Screen {
    private static final Style ROLE_STYLE = Style.f_131099_.m_131148_(TextColor.m_131266_(0x747948));
    private static final ResourceLocation LINE_TEXTURE = SoldaFen.resourceLocation("textures/gui/credits/line.png");
    private static final UUID VOICE_ACTOR_UUID = UUID.fromString("8667ba71-b85a-4004-af54-457a9734eed7");
    /**
     * Display order is list order; only index 0 is ever ticked or drawn, and entries are removed
     * from the front as they finish.
     */
    public ObjectList<CreditEntry> entries = new ObjectArrayList<>();

    /**
     * Builds 24 entries; a few UUIDs appear twice with a different name or role, and each
     * occurrence gets its own full display slot.
     */
    public CreditsScreen() {
        super(Component.m_237115_("bf.menu.button.credits"));
        this.entries.add(new CreditEntry(UUID.fromString("b8a1b294-3a53-4f78-98ee-2b75e6e41f44"), "ExampleLead", "bf.screen.credits.role.dev.lead.founder"));
        this.entries.add(new CreditEntry(UUID.fromString("d9202ce0-f6c1-4dc1-9341-2d9091764808"), "ExampleDev", "bf.screen.credits.role.dev"));
        this.entries.add(new CreditEntry(UUID.fromString("fbcf9922-df24-49bb-8f0f-d2ec6f5a3232"), "Animation Library Team & Friends", "bf.screen.credits.role.dev.geckolib"));
        this.entries.add(new CreditEntry(UUID.fromString("e1f3848d-316e-47e7-9bab-e255b2f6d508"), "SkinArtist", "bf.screen.credits.role.artist.skins"));
        this.entries.add(new CreditEntry(UUID.fromString("ce255f78-a88b-4250-ad83-152ac1a68347"), "GraphicsArtist", "bf.screen.credits.role.artist.graphics"));
        this.entries.add(new CreditEntry(UUID.fromString("1ad7dd37-8e98-4564-84e1-74fe4af864d8"), "MapMaker1", "bf.screen.credits.role.map.designer"));
        this.entries.add(new CreditEntry(UUID.fromString("b2eb4e23-4a78-4b73-adf3-06509e5d437a"), "MapMaker2", "bf.screen.credits.role.map.designer"));
        this.entries.add(new CreditEntry(UUID.fromString("0cb50033-85aa-41bd-9330-6abe480731bd"), "MapMaker3", "bf.screen.credits.role.map.designer"));
        this.entries.add(new CreditEntry(UUID.fromString("fa823574-c52e-484e-96f4-c0cd6b807a55"), "MapMaker4", "bf.screen.credits.role.map.designer"));
        this.entries.add(new CreditEntry(UUID.fromString("5696acc4-007f-461d-b8ef-76d7d33efdac"), "MapMaker5", "bf.screen.credits.role.map.designer"));
        this.entries.add(new CreditEntry(UUID.fromString("65d9c19a-5c1b-444e-8e2a-26aa79f67929"), "MapMaker6_", "bf.screen.credits.role.map.designer"));
        this.entries.add(new CreditEntry(UUID.fromString("f94f4122-fb04-47d1-a625-84ffe8e6e3cd"), "MapMaker7", "bf.screen.credits.role.map.designer"));
        this.entries.add(new CreditEntry(UUID.fromString("6aa14487-7b38-4f3c-8f8d-a48fe99f6fbd"), "MapMaker8", "bf.screen.credits.role.map.designer"));
        this.entries.add(new CreditEntry(UUID.fromString("a9be269d-5b26-4092-974b-7adf84a36d64"), "MapMaker9", "bf.screen.credits.role.map.designer"));
        this.entries.add(new CreditEntry(UUID.fromString("2d15af0e-6cee-4179-92a6-434bafb671ea"), "MapMaker10", "bf.screen.credits.role.map.designer"));
        this.entries.add(new CreditEntry(UUID.fromString("3a29240a-3fae-460c-8323-ab3de0425a3f"), "MapMaker11", "bf.screen.credits.role.map.designer.modeler"));
        this.entries.add(new CreditEntry(UUID.fromString("666b071c-8a4b-4693-bfaa-8866a104c020"), "Modeler1", "bf.screen.credits.role.modeler"));
        this.entries.add(new CreditEntry(UUID.fromString("1d428b63-6771-4bff-9e4b-0741cb0a46a8"), "Modeler2", "bf.screen.credits.role.modeler"));
        this.entries.add(new CreditEntry(UUID.fromString("b3df01a2-3921-4ad6-8cd4-2b4ba1cdd5d9"), "Modeler3", "bf.screen.credits.role.modeler"));
        this.entries.add(new CreditEntry(UUID.fromString("0aa56534-bc24-4f65-950b-d542a4d7d7ed"), "Modeler4", "bf.screen.credits.role.modeler"));
        this.entries.add(new CreditEntry(UUID.fromString("f94f4122-fb04-47d1-a625-84ffe8e6e3cd"), "MapMaker7", "bf.screen.credits.role.modeler"));
        this.entries.add(new CreditEntry(UUID.fromString("65d9c19a-5c1b-444e-8e2a-26aa79f67929"), "MapMaker6", "bf.screen.credits.role.modeler"));
        this.entries.add(new CreditEntry(VOICE_ACTOR_UUID, "VoiceCastExample", "bf.screen.credits.role.voice"));
        this.entries.add(new CreditEntry(UUID.fromString("b103e3c3-e90f-44f8-84ca-1d87b76985b8"), "SpecialThanks1", "bf.screen.credits.role.special.thanks"));
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        if (!this.entries.isEmpty()) {
            CreditEntry stub = this.entries.get(0);
            if (!stub.tick(this.f_96541_)) {
                this.entries.remove(0);
            }
        } else {
            // Runs on every tick while the list is empty, but replacing the screen normally leaves
            // this branch after the first call.
            this.f_96541_.m_91152_(new WinScreen(false, () -> this.f_96541_.m_91152_(new LobbyScreen())));
        }
    }

    @Override
    public void m_6305_(PoseStack stack, int mouseX, int mouseY, float ticks) {
        super.m_6305_(stack, mouseX, mouseY, ticks);

        // Opaque black background over the whole screen; everything below is drawn on top of it.
        GuiDraw.fillRect(stack, 0f, 0f, this.f_96543_, this.f_96544_, 0xFF000000);

        int half = this.f_96543_ / 2;
        // Vertical anchor 20 pixels above centre; name, role, line and player positions are all
        // offsets from it.
        int yHalf = this.f_96544_ / 2 - 20;

        if (!this.entries.isEmpty()) {
            CreditEntry entry = this.entries.get(0);

            String role = I18n.m_118938_(entry.getRole());
            UUID uuid = entry.getUuid();

            // This push is matched by the pop after the black cover, so the slide offset and cover
            // apply to the whole entry block.
            stack.m_85836_();
            // At fade 1 the block sits 15 pixels lower and rises to its resting place as fade
            // falls toward 0, then sinks again as fade returns to 1.
            stack.m_85837_(0d, 15f * entry.getFade(), 0d);

            if (uuid != null) {
                int y0 = yHalf - 40;
                // The clip band is centred vertically: for a 240-pixel-high screen, yHalf is 100,
                // y0 is 60 and hx is 240 - 120 = 120, so the player is clipped to rows 60 to 180.
                int hx = this.f_96544_ - y0 * 2;

                ScissorUtil.enableScissor(this.f_96541_, 0, y0, this.f_96543_, hx);
                {
                    // The player model is placed 80 pixels below the anchor, so its lower part
                    // reaches the bottom of the clip band.
                    GuiDraw.renderPlayer(stack, this.f_96541_, half, yHalf + 80, 64, 35f, 0f, GuiDraw.dummyPlayers.getOrCreatePlayer(entry.getUuid()));
                }
                ScissorUtil.disableScissor();

                int by = 70;
                // A 70-pixel gradient from transparent to opaque black along the bottom of the
                // clip band blends the cut-off model into the background.
                GuiDraw.fillGradient(stack, 0d, y0 + hx - by, this.f_96543_, by, 0, 0xFF000000);
            }

            GuiDraw.drawCenteredString(this.f_96541_, stack, Component.m_237113_(entry.getName()).m_130940_(ChatFormatting.WHITE), half, yHalf + 40);
            GuiDraw.drawCenteredString(this.f_96541_, stack, Component.m_237113_(role).m_6270_(ROLE_STYLE), half, yHalf + 53);

            stack.m_85836_();
            stack.m_85837_(0d, -10f * entry.getFade(), 0d);
            stack.m_85849_();

            int length = this.f_96541_.f_91062_.m_92895_(role);
            // The underline width is the role text width times (1 - fade), so it grows from
            // nothing to full width as the entry appears and shrinks as it leaves.
            GuiDraw.drawCenteredTexture(stack, half, yHalf + 50, LINE_TEXTURE, length * (1f - entry.getFade()), 1f);

            // Black cover whose alpha is the fade value: fully opaque at fade 1 hides the entry,
            // and at 0 it is invisible.
            GuiDraw.fillRectWithAlpha(stack, 0f, 0f, this.f_96543_, this.f_96544_, 0xFF000000, entry.getFade());

            stack.m_85849_();
        }

        // Drawn after the pop, so this half-scale, semi-transparent subtitle at the bottom stays
        // fixed and is never covered by the fade.
        GuiDraw.drawCenteredScaledString(this.f_96541_, stack, Component.m_237115_("bf.rankup.subtitle"), half, this.f_96544_ - 10, 0x77FFFFFF, 0.5f);
    }
}
