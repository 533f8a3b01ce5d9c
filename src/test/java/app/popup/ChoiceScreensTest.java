package app.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import bf.prompt.BaseScreen;

import com.cyvovia.soldafen.ScreenInput;
import com.cyvovia.soldafen.TestGame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class ChoiceScreensTest {

    static final class Parent extends BaseScreen implements BooleanChoiceCallback {
        final List<String> choices = new ArrayList<>();

        Parent() {
            super(Component.m_237113_("parent"));
        }

        @Override
        public void onChoice(int index, boolean choice) {
            this.choices.add(index + ":" + choice);
        }
    }

    /** Yes/No: the answer goes to the parent with the prompt's index, and the parent shows again. */
    @Test
    void yesNoPromptAnswersItsParent() {
        TestGame.get();
        Minecraft minecraft = Minecraft.m_91087_();
        Parent parent = new Parent();
        minecraft.m_91152_(parent);
        YesNoPrompt prompt = new YesNoPrompt(2, parent).addLines(Component.m_237113_("Buy all?"));
        minecraft.m_91152_(prompt);
        ScreenInput.click(prompt, "bf.message.yes");
        assertEquals(List.of("2:true"), parent.choices);
        assertSame(parent, minecraft.f_91080_);
    }

    /** Option list: a click selects the option by its 1-based number and closes the side menu. */
    @Test
    void optionListSelectsAndCloses() {
        TestGame.get();
        Minecraft minecraft = Minecraft.m_91087_();
        Parent parent = new Parent();
        List<Integer> selected = new ArrayList<>();
        OptionListWidget menu = new OptionListWidget(parent, 10, 10, 80, 12, Component.m_237113_("options")) {
            @Override
            public void onOptionSelected(int option) {
                selected.add(option);
            }
        };
        menu.addOption(Component.m_237113_("Invite")).addOptionWithState(Component.m_237113_("Kick"), true);
        minecraft.m_91152_(parent);
        minecraft.m_91152_(menu);
        ScreenInput.click(menu, "Kick");
        assertEquals(List.of(2), selected);
        assertSame(parent, minecraft.f_91080_);
    }
}
