package com.quadavex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NavBarEntity;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.config.net.ApiCallbacks;
import app.http.ServiceFactory;
import app.store.ApiRepository;
import common.HttpRequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @Test
    public void baseUrlSettingRoutesTheCodesOwnAddressToTheStandIn() {
        new HttpRequestBuilder().baseUrl("http://news-site.example/app/").timeout(5).build();
        List<String> names = new ArrayList<>();
        // The call is asynchronous: names stays empty until onSuccess runs, and await idles the
        // main looper meanwhile so an answer posted to it can be delivered.
        ApiCallbacks.enqueue(ServiceFactory.getInstance().create(ApiService.class).getModuleList(),
                new ApiCallbacks.ApiCallback<Data<List<NavBarEntity>>>() {
                    @Override
                    public void onSuccess(Data<List<NavBarEntity>> d) {
                        for (NavBarEntity e : d.data) {
                            names.add(e.getModuleName());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        fail(msg);
                    }
                });
        // Waiting on a non-empty list means success; an onFailure would call fail instead of
        // adding anything.
        Backend.await(() -> !names.isEmpty());
        assertTrue(names.contains("首页"));
    }

    @Test
    public void errorEnvelopeReachesOnFailureWithTheServersCode() {
        // The repository keeps the signed-in user in the MMKV store, and no main screen has
        // started here to initialize it.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // One-element arrays, because the anonymous callback may only capture effectively final
        // locals; msg stays null until onFailure runs.
        int[] code = {0};
        String[] msg = {null};
        // The password is sent as plain text instead of being encrypted with the server's public
        // key, so the server is expected to reject it.
        ApiRepository.getInstance().loginByPassword("13800000001", "not-encrypted",
                new ApiCallbacks.ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object d) {
                        fail("wrong password accepted");
                    }

                    @Override
                    public void onFailure(int c, String m) {
                        code[0] = c;
                        msg[0] = m;
                    }
                });
        // Waits on msg, not code, because code already starts at 0 and would give no sign that an
        // answer has come.
        Backend.await(() -> msg[0] != null);
        // 1 is the error code the server puts in its envelope for this rejected sign-in.
        assertEquals(1, code[0]);
    }
}
