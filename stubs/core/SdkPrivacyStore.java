package core;

import map.overlay.PrivacyConfig;

/**
 * Stand-in for the search SDK's privacy-consent switch (the served search SDK 7.9.0 has none): the
 * consent is kept by the map SDK stand-in, {@link PrivacyConfig}.
 */
public final class SdkPrivacyStore extends PrivacyConfig {
}
