/*
 * Stateless marker. Because the constructor is private, Builder.build() is the only way to obtain
 * one.
 */
package mode;

/**
 * A dialog as a DialogListener sees it, made only through its Builder.
 */
public class DialogMode
{
    private DialogMode()
    {
    }

    public static class Builder
    {
        public DialogMode build()
        {
            return new DialogMode();
        }
    }
}
