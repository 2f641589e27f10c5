package sunmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sunmi.pay.hardware_v3.PayHardwareService;

import deviceprovider.aidl.DeviceProviderProxy;
import host.SunmiService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import readcardv2.ReadCardOptV2Proxy;

@RunWith(RobolectricTestRunner.class)
public class PayKernelTest {
    ReadCardOptV2Proxy reader;

    final PayKernel.ConnectListener listener = new PayKernel.ConnectListener() {
        @Override
        public void onConnected(DeviceProviderProxy provider) throws android.os.RemoteException {
            reader = (ReadCardOptV2Proxy) provider.getReadCardOptV2();
        }

        @Override
        public void onDisconnected() {
            reader = null;
        }
    };

    @Test
    public void bindsTheServiceAndReadsTheSlotUntilItGoesAway() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        PayHardwareService service = SunmiService.install(application);
        assertTrue(PayKernel.instance.bind(application, listener));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reader.getIcCardStatus());
        service.cardInserted = true;
        assertEquals(2, reader.getIcCardStatus());

        SunmiService.remove(application);
        assertNull(reader);
        PayKernel.instance.bound = false;
        assertFalse(PayKernel.instance.bind(application, listener));
    }
}
