package app.popup;

import bf.prompt.BaseScreen;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Arrays;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A box with message lines, a text field and confirm/cancel buttons. Typing is limited to the
 * {@link InputType}'s characters and {@link #maxLength}. Confirming runs {@link #onConfirm()},
 * which refuses empty input (unless {@link #allowEmpty}) and input the type does not accept, and
 * otherwise calls {@link #submit()}; by default that goes on to {@link #openMenu()} and
 * {@link #refresh()}, which closes the prompt.
 */
public class PromptScreen extends BaseScreen {
    public final Screen parentScreen;
    public final InputType inputType;
    public int maxLength = 32;
    public boolean allowEmpty = false;
    public boolean allowSpaces = true;
    /** The field's starting text. */
    public String inputText = "";
    public EditBox textField;
    public int boxX;
    public int boxY;
    public int boxWidth = 200;
    public int boxHeight;
    protected final ObjectList<Component> messages = new ObjectArrayList<>();
    private boolean refused;

    public PromptScreen(Screen parentScreen, InputType inputType) {
        super(Component.m_237115_("bf.screen.prompt"));
        this.parentScreen = parentScreen;
        this.inputType = inputType;
        // A UUID in its usual form (8-4-4-4-12) is 36 characters long.
        if (inputType == InputType.MINECRAFT_UUID) {
            this.maxLength = 36;
        }
    }

    /** Replaces the message lines. */
    public PromptScreen setText(Component... lines) {
        this.messages.clear();
        this.messages.addAll(Arrays.asList(lines));
        return this;
    }

    public PromptScreen setMessage(Component... lines) {
        return this.setText(lines);
    }

    /** Adds lines to the message. */
    public PromptScreen withPrompt(Component... lines) {
        this.messages.addAll(Arrays.asList(lines));
        return this;
    }

    public String getInput() {
        return this.textField == null ? this.inputText : this.textField.m_94155_();
    }

    /** Whether the last confirm was refused. */
    public boolean isRefused() {
        return this.refused;
    }

    @Override
    public void addWidgets() {
        super.addWidgets();
        this.boxHeight = 60 + this.messages.size() * 10;
        this.boxX = (this.f_96543_ - this.boxWidth) / 2;
        this.boxY = (this.f_96544_ - this.boxHeight) / 2;
        String text = this.getInput();
        this.textField = new EditBox(this.f_96541_.f_91062_, this.boxX + 10, this.boxY + this.boxHeight - 42, this.boxWidth - 20, 15, Component.m_237119_());
        this.textField.m_94199_(this.maxLength);
        this.textField.m_94153_(this::isAllowed);
        this.textField.m_94144_(text);
        this.textField.m_94178_(true);
        this.m_142416_(this.textField);
    }

    @Override
    public void addButtons() {
        super.addButtons();
        int y = this.boxY + this.boxHeight - 22;
        this.m_142416_(new ActionButton(this.boxX + 10, y, 60, 15, Component.m_237115_("bf.message.confirm"), button -> this.onConfirm()));
        this.m_142416_(new ActionButton(this.boxX + this.boxWidth - 70, y, 60, 15, Component.m_237115_("bf.message.cancel"), button -> this.closePrompt()));
    }

    /** Whether text of this type may stand in the field while typing. */
    private boolean isAllowed(String text) {
        if (!this.allowSpaces && text.contains(" ")) {
            return false;
        }
        return switch (this.inputType) {
            case COMMON -> true;
            case ALPHANUMERIC -> text.chars().allMatch(Character::isLetterOrDigit);
            case NUMERIC -> text.chars().allMatch(Character::isDigit);
            case MINECRAFT_USERNAME -> text.chars().allMatch(c -> c < 128 && (Character.isLetterOrDigit(c) || c == '_'));
            case MINECRAFT_UUID -> text.chars().allMatch(c -> c == '-' || Character.digit(c, 16) >= 0);
        };
    }

    /** Whether the input may be submitted. */
    public boolean isValid(String input) {
        if (input.isEmpty()) {
            return this.allowEmpty;
        }
        if (input.length() > this.maxLength || !this.isAllowed(input)) {
            return false;
        }
        if (this.inputType == InputType.MINECRAFT_USERNAME) {
            return input.length() >= 3 && input.length() <= 16;
        }
        if (this.inputType == InputType.MINECRAFT_UUID) {
            try {
                UUID.fromString(input);
            } catch (IllegalArgumentException exception) {
                return false;
            }
        }
        return true;
    }

    /** The confirm button: submits valid input, refuses the rest. */
    public void onConfirm() {
        this.refused = !this.isValid(this.getInput());
        if (!this.refused) {
            this.submit();
        }
    }

    public void submit() {
        this.openMenu();
    }

    public void openMenu() {
        this.refresh();
    }

    public void refresh() {
        this.closePrompt();
    }

    /** Goes back to the screen the prompt was opened from. */
    public void closePrompt() {
        this.f_96541_.m_91152_(this.parentScreen);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter confirms.
        if (keyCode == 257 || keyCode == 335) {
            this.onConfirm();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void renderBackdrop(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
        super.renderBackdrop(stack, mouseX, mouseY, partialTicks);
        GuiDraw.drawBox(stack, this.boxX, this.boxY, this.boxWidth, this.boxHeight, -16579837, 0.9F);
        for (int i = 0; i < this.messages.size(); i++) {
            GuiDraw.drawCenteredText(this.f_96541_, stack, this.messages.get(i), this.boxX + this.boxWidth / 2.0, this.boxY + 8 + i * 10);
        }
        if (this.refused) {
            GuiDraw.drawCenteredText(this.f_96541_, stack, Component.m_237115_("bf.message.prompt.invalid").m_130940_(ChatFormatting.RED), this.boxX + this.boxWidth / 2.0, this.boxY - 12);
        }
    }

    /** What the field accepts. */
    public enum InputType {
        COMMON,
        ALPHANUMERIC,
        NUMERIC,
        MINECRAFT_USERNAME,
        MINECRAFT_UUID
    }
}
