package com.sollalor.network.aes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.sollalor.network.NetWork;
import com.sollalor.network.apiresponse.MoshiResultTypeAdapterFactoryKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublicAESEncrypUtilTest {

    @Test
    public void aReplyEncryptedWithTheApiKeyIsReadBackAndPlainTextPassesUnchanged() throws Exception {
        String json = "{\"status\":200,\"msg\":\"成功\",\"data\":null}";
        String cipher = PublicAESEncrypUtil.Encrypt(json, NetWork.INSTANCE.getApiAes());
        assertNotEquals(json, cipher);
        assertEquals(json, MoshiResultTypeAdapterFactoryKt.getMyString(cipher));
        assertEquals(json, MoshiResultTypeAdapterFactoryKt.getMyString(json));
    }
}
