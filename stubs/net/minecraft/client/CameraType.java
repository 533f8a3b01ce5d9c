// Stand-in for Minecraft's camera type: first person or one of the two third-person views.
package net.minecraft.client;

public enum CameraType {
    FIRST_PERSON,
    THIRD_PERSON_BACK,
    THIRD_PERSON_FRONT;

    /** isFirstPerson */
    public boolean m_90612_() {
        return this == FIRST_PERSON;
    }
}
