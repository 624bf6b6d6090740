package sdk;

import map.overlay.PrivacyConfig;

/**
 * Stand-in for the location SDK's privacy-consent switch (the location SDK is not served): the
 * consent is kept by the map SDK stand-in, {@link PrivacyConfig}.
 */
public final class SdkPrivacyManager extends PrivacyConfig {
}
