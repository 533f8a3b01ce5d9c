package app.popup;

import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.FormattedCharSequence;

import com.cyvovia.soldafen.client.gui.GuiDraw;
import bf.prompt.BaseScreen;

/**
 * A modal dialog prompt with Yes/No options.
 * Displays one or more lines of text with two action buttons.
 *
 * <p>This prompt can be configured to either close after a choice
 * or remain open.
 */
public final class YesNoPrompt extends BaseScreen {
    /**
     * Must implement BooleanChoiceCallback. Both buttons cast it, so any other screen throws
     * ClassCastException on click.
     */
    private final Screen parent;
    private final ObjectList<FormattedCharSequence> lines = new ObjectArrayList<>();
    public int width = 200;
    public int height = 70;
    public int index;
    private boolean initialized = false;
    private int left;
    private int top;
    private MutableComponent noText = Component.m_237115_("bf.message.no");
    private MutableComponent yesText = Component.m_237115_("bf.message.yes");
    private boolean closeOnChoice = true;

    /**
     * Creates a new Yes/No prompt.
     *
     * @param index  An identifier for which prompt was used, helpful when a screen has multiple prompts
     * @param parent The screen to display and return to, calls back to its BooleanChoiceCallback#onChoice when user makes a selection
     */
    public YesNoPrompt(int index, Screen parent) {
        super(Component.m_237115_("bf.screen.yesnoprompt"));
        this.index = index;
        this.parent = parent;
    }

    /**
     * Configures the prompt to remain open after a choice is made.
     * By default, the prompt closes after selection.
     *
     * @return this prompt for method chaining
     */
    public YesNoPrompt keepOpen() {
        this.closeOnChoice = false;
        return this;
    }

    /**
     * Adds multiple lines of text to the prompt's message.
     *
     * @param components The lines of text to add
     * @return this prompt for method chaining
     */
    public YesNoPrompt addLines(Component... components) {
        for (Component component : components) {
            this.addLine(component);
        }
        return this;
    }

    /**
     * Adds a single line of text to the prompt's message.
     * Automatically wraps long lines to fit the prompt's width.
     * Empty strings add blank lines for spacing.
     *
     * @param component The line of text to add
     * @return this prompt for method chaining
     */
    public YesNoPrompt addLine(Component component) {
        // Empty text still adds exactly one line, which leaves a blank 11 px gap when drawn.
        if (component.getString().isEmpty()) {
            this.lines.add(component.m_7532_());
        } else {
            // Wrapping uses width at call time, 190 px by default. Changing width later does not
            // rewrap lines already added.
            this.lines.addAll(Minecraft.m_91087_().f_91062_.m_92923_(component, this.width - 10));
        }
        return this;
    }

    /**
     * Changes the button labels to Disable/Enable instead of No/Yes.
     * Useful for prompts related to enabling or disabling features.
     *
     * @return this prompt for method chaining
     */
    public YesNoPrompt useToggleLabels() {
        this.noText = Component.m_237115_("bf.message.disable");
        this.yesText = Component.m_237115_("bf.message.enable");
        return this;
    }

    @Override
    public void m_7856_() {
        var buttonW = 80;
        var buttonH = 20;

        this.left = this.f_96543_ / 2 - this.width / 2;
        // Centred, then raised 40 px above the middle of the window.
        this.top = this.f_96544_ / 2 - this.height / 2 - 40;

        // Both buttons sit 22 px above the box bottom, so at top + 48 with the default height of
        // 70.
        this.m_142416_(new ActionButton(this.left + 2, this.top + this.height - 22, buttonW, buttonH, this.noText, (button) -> {
            ((BooleanChoiceCallback) this.parent).onChoice(this.index, false);
            if (this.closeOnChoice) this.getMinecraft().m_91152_(this.parent);
        }));

        this.m_142416_(new ActionButton(this.left + width - buttonW - 2, this.top + this.height - 22, buttonW, buttonH, this.yesText, (button) -> {
            ((BooleanChoiceCallback) this.parent).onChoice(this.index, true);
            if (this.closeOnChoice) this.getMinecraft().m_91152_(this.parent);
        }));

        // A second run of this method goes back to the parent, unless keepOpen was called.
        if (this.initialized && this.closeOnChoice) this.getMinecraft().m_91152_(this.parent);

        this.initialized = true;
    }

    @Override
    public void m_86600_() {
        super.m_86600_();

        if (this.parent != null) {
            this.parent.m_86600_();
        }
    }

    @Override
    public void m_6305_(PoseStack stack, int mX, int mY, float pt) {
        stack.m_85836_();

        if (this.parent != null) {
            this.parent.m_6305_(stack, mX, mY, pt);
        }

        GuiDraw.fillRect(stack, 0, 0, this.f_96543_, this.f_96544_, 1996488704);

        // Everything after this sits 200 units forward, over the parent and the dimming fill.
        stack.m_85837_(0.0D, 0.0D, 200.0D);

        // This is half the box width, used as an offset from left, not a screen coordinate.
        var centerX = this.width / 2;

        GuiDraw.drawBox(stack, this.left, this.top, this.width, this.height, -16579837, 0.9F);

        for (var widget : this.f_169369_) {
            widget.m_6305_(stack, mX, mY, pt);
        }

        var size = this.lines.size();

        for (int s = 0; s < size; s++) {
            var line = this.lines.get(s);
            var stringWidth = this.f_96541_.f_91062_.m_92724_(line);
            // Lines are 11 px apart from top + 5, and height never grows with them. For example, a
            // fifth line starts at top + 49, level with the buttons.
            this.f_96541_.f_91062_.m_92877_(stack, line, this.left + centerX - stringWidth / 2, (this.top + 5) + (s * 11), 16777215);
        }

        stack.m_85849_();
    }
}
