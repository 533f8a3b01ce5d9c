package app.popup;

import com.cyvovia.soldafen.common.registry.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.booleans.BooleanArrayList;
import it.unimi.dsi.fastutil.booleans.BooleanList;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import bf.prompt.SideMenuScreen;

/**
 * Abstract menu for displaying a list of interactive options as vertical buttons.
 * This menu creates a popup with multiple action buttons stacked vertically,
 * each with an optional tooltip and enabled state.
 *
 * <p>Subclasses must implement {@link #onOptionSelected(int)} to handle option selection.
 */
public abstract class OptionListWidget extends SideMenuScreen implements ContainerEventHandler {
    protected final ObjectList<MutableComponent> titles = new ObjectArrayList<>();
    protected final ObjectList<MutableComponent> tooltips = new ObjectArrayList<>();
    protected final BooleanList enabledStates = new BooleanArrayList();
    protected int x;
    protected int y;
    protected int optionWidth;
    protected int rowHeight;
    private boolean initialized = false;

    /**
     * Abstract constructor for creating an option list.
     * The x position is shifted left until the list fits within the window width.
     *
     * @param screen       The parent screen
     * @param x            X position of the list in screen coordinates
     * @param y            Y position of the list in screen coordinates
     * @param optionWidth  Width of each option button
     * @param rowHeight    Height of each option button
     * @param title        Title component for the screen
     */
    public OptionListWidget(Screen screen, int x, int y, int optionWidth, int rowHeight, Component title) {
        super(screen, title);
        this.x = x;
        this.y = y;
        this.optionWidth = optionWidth;
        this.rowHeight = rowHeight;

        // Steps left by whole option widths, not to the exact edge, so the final x can be well
        // left of the limit or negative.
        while (this.x + optionWidth > Minecraft.m_91087_().m_91268_().m_85445_()) {
            this.x -= optionWidth;
        }

        // The list is already empty at this point, so this clears nothing.
        this.titles.clear();
    }

    /**
     * Adds a simple text option to the list without a tooltip.
     * The option will be enabled by default.
     *
     * @param title The text label for this option
     * @return this menu for method chaining
     */
    public OptionListWidget addOption(MutableComponent title) {
        // Like the other add methods, this one moves y to keep the list within the
        // window height.
        this.titles.add(title);
        // titles, tooltips and enabledStates must stay the same length, since the same index i is
        // read from all three.
        this.tooltips.add(null);
        this.enabledStates.add(true);
        int totalHeight = this.rowHeight * this.titles.size();

        while (this.y + totalHeight > Minecraft.m_91087_().m_91268_().m_85446_()) {
            this.y -= this.rowHeight;
        }

        return this;
    }

    /**
     * Adds an option with both a text label and a tooltip.
     * The tooltip appears when hovering over the button.
     *
     * @param title   The text label for this option
     * @param tooltip The tooltip component shown on hover
     * @return this menu for method chaining
     */
    public OptionListWidget addOptionWithTooltip(MutableComponent title, MutableComponent tooltip) {
        this.titles.add(title);
        this.tooltips.add(tooltip);
        this.enabledStates.add(true);
        // Height includes the option just added. For example, with rowHeight 20, 3 options, y 200
        // and a limit of 250, 260 is too far, so y becomes 180.
        int totalHeight = this.rowHeight * this.titles.size();

        while (this.y + totalHeight > Minecraft.m_91087_().m_91268_().m_85446_()) {
            this.y -= this.rowHeight;
        }

        return this;
    }

    /**
     * Adds a simple text option with a specified enabled state.
     * A disabled option won't respond to clicks.
     *
     * @param title   The text label for this option
     * @param enabled Whether this option should be clickable
     * @return this menu for method chaining
     */
    public OptionListWidget addOptionWithState(MutableComponent title, boolean enabled) {
        this.titles.add(title);
        this.tooltips.add(null);
        this.enabledStates.add(enabled);
        int totalHeight = this.rowHeight * this.titles.size();

        while (this.y + totalHeight > Minecraft.m_91087_().m_91268_().m_85446_()) {
            this.y -= this.rowHeight;
        }

        return this;
    }

    /**
     * Adds an option with a text label, tooltip, and a specified enabled state.
     * A disabled option won't respond to clicks.
     *
     * @param title   The text label for this option
     * @param tooltip The tooltip component shown on hover
     * @param enabled Whether this option should be clickable
     * @return this menu for method chaining
     */
    public OptionListWidget addOptionWithTooltipAndState(MutableComponent title, MutableComponent tooltip, boolean enabled) {
        this.titles.add(title);
        this.tooltips.add(tooltip);
        this.enabledStates.add(enabled);
        int totalHeight = this.rowHeight * this.titles.size();

        while (this.y + totalHeight > Minecraft.m_91087_().m_91268_().m_85446_()) {
            this.y -= this.rowHeight;
        }

        return this;
    }

    @Override
    public boolean isOverMenu(double mx, double my) {
        return false;
    }

    /**
     * Creates buttons for each option and positions them vertically.
     * Closes the menu if there are no options or if it is initialized a second time.
     */
    @Override
    public void m_7856_() {
        super.m_7856_();
        int size = this.titles.size();

        // close() does not return. The method carries on, adds no buttons and still plays the
        // sound.
        if (size <= 0) {
            this.close();
        }

        for (int i = 0; i < size; i++) {
            int buttonY = i * this.rowHeight;
            // A per-iteration copy so the lambda captures this row's index.
            int index = i;
            ActionButton builder = new ActionButton(
                    this.x,
                    this.y + buttonY,
                    this.optionWidth,
                    this.rowHeight,
                    this.titles.get(i),
                    (b) -> this.onOptionSelected(index + 1)
            );

            MutableComponent tooltip = this.tooltips.get(i);

            // Add tooltip if provided
            if (tooltip != null) {
                builder.setTooltip(tooltip);
            }

            // Disabled rows get a button built with the stored enabled flag set to false in
            // f_93623_.
            builder.f_93623_ = this.enabledStates.getBoolean(i);
            this.m_142416_(builder);
        }

        // On any run after the first, the buttons are rebuilt and then the menu closes.
        if (this.initialized) {
            this.close();
        }

        this.initialized = true;

        // Play button press sound
        this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_BUTTON_PRESS.get(), 1.5F));
    }

    /**
     * Called when an option is selected by the user.
     *
     * @param option the 1-based index of the selected option
     */
    public abstract void onOptionSelected(int option);

    @Override
    public boolean m_6375_(double mX, double mY, int mB) {
        this.close();
        this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.SOUND_GUI_BUTTON_PRESS.get(), 2.0F));
        return super.m_6375_(mX, mY, mB);
    }

    /**
     * Renders this screen.
     * This method renders the parent screen, then a semi-transparent dark background
     * behind the options with every second row highlighted, then all buttons.
     * Tooltips are rendered after all buttons so they appear on top.
     */
    public void m_6305_(PoseStack stack, int mX, int mY, float pt) {
        // The parent is given its own width and height instead of mX and mY as the pointer
        // position.
        this.parentScreen.m_6305_(stack, this.parentScreen.f_96543_, this.parentScreen.f_96544_, pt);
        stack.m_85836_();
        stack.m_85837_(0.0D, 0.0D, 15.0D);
        // The backdrop height counts entries in f_169369_, not titles.
        GuiDraw.drawBox(stack, (float)this.x, (float)this.y, (float)this.optionWidth, (float)(this.f_169369_.size() * this.rowHeight), -16579837, 0.5F);

        int size = this.f_169369_.size();
        for (int i = 0; i < size; i++) {
            // Every second row, starting with the second, gets an extra tint.
            if ((i % 2) != 0) {
                GuiDraw.fillRect(stack, (float)this.x, (float)((this.y) + (this.rowHeight * i)), (float)this.optionWidth, (float)this.rowHeight, 587202559);
            }
        }

        for (var widget : this.f_169369_) {
            widget.m_6305_(stack, mX, mY, pt);
        }

        for (var widget : this.f_169369_) {
            if (widget instanceof ActionButton button) {
                button.renderTooltip(stack, mX, mY, pt);
            }
        }

        stack.m_85849_();
    }

}
