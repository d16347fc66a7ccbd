/*
 * Checks three small pieces under Robolectric: Version round-trips through a Parcel and orders by
 * its parts, Prerequisite rejects a null id, and ReceiverStub.asInterface returns a local object
 * only when one is attached.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Parcel;

import app.course.model.Prerequisite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import receiver.ReceiverService;
import receiver.ReceiverStub;
import version.Version;

@RunWith(RobolectricTestRunner.class)
public class SmlTest {
    @Test
    public void sml1VersionParcelRoundTrip() {
        Parcel parcel = Parcel.obtain();
        // Three ints read back as version 1.2.3.
        parcel.writeInt(1);
        parcel.writeInt(2);
        parcel.writeInt(3);
        parcel.setDataPosition(0);
        Version version = Version.CREATOR.createFromParcel(parcel);
        Parcel out = Parcel.obtain();
        version.writeToParcel(out, 0);
        out.setDataPosition(0);
        assertEquals(version, Version.CREATOR.createFromParcel(out));
        assertEquals("1.2.3", version.toString());
        parcel.setDataPosition(0);
        // Rewrites only the first two ints, so the parcel now reads 1.3.3, and 1.2.3 compares
        // below it.
        parcel.writeInt(1);
        parcel.writeInt(3);
        parcel.setDataPosition(0);
        assertTrue(version.compareTo(Version.CREATOR.createFromParcel(parcel)) < 0);
    }

    @Test
    public void sml2PrerequisiteRefusesNullId() {
        Prerequisite prerequisite = new Prerequisite("c1", "c0");
        assertEquals("c1", prerequisite.courseId);
        assertEquals("c0", prerequisite.prerequisiteId);
        try {
            // A null prerequisiteId throws NullPointerException, and the message names that
            // parameter.
            new Prerequisite("c1", null);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().contains("prerequisiteId"));
        }
    }

    @Test
    public void sml3AsInterfaceLocalOrProxy() {
        Binder binder = new Binder();
        // A plain Binder has no local interface, so asInterface returns a proxy backed by that
        // binder.
        ReceiverService proxy = ReceiverStub.asInterface(binder);
        assertSame(binder, proxy.asBinder());
        ReceiverStub local = new ReceiverStub() {
            @Override
            public android.os.IBinder asBinder() {
                return this;
            }
        };
        // Once the stub is attached under the matching descriptor, asInterface returns the stub
        // itself and no proxy is made.
        local.attachInterface(local, "com.facebook.ppml.receiver.IReceiverService");
        assertSame(local, ReceiverStub.asInterface(local));
    }
}
