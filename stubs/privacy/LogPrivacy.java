package privacy;

/**
 * Stand-in for an SDK's one-argument privacy-consent switch (the SDK behind it is not known):
 * keeps the consent the app last gave.
 */
public final class LogPrivacy {
    public static volatile boolean privacyAgreed;

    public static void updatePrivacyAgree(boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
