/*
 * Three modes: no animation, animate, or animate once.
 */
package app.ui.animation;

public enum AnimationMode {

    NO_ANIMATE, ANIMATE, ANIMATE_ONCE
}
