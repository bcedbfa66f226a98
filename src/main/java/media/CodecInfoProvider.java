/*
 * Bundles several unrelated provider roles in one class, and the int variant set at construction
 * picks which branch get() and selectModule take. Codec queries go straight to the static
 * MediaCodecList, the state-scope factory methods wrap a LoadState and an optional LoadContext in
 * a LoadStateScope, and then(Task) turns a false Boolean task result into an ApiException. The
 * no-argument constructor sets variant 25 and the Object constructor sets 21, and both values
 * reach the default branches.
 */
package media;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import state.LoadContext;
import state.LoadState;
import state.LoadStateScope;
import state.LoadStateScopeFactory;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import readiness.ReadyCheckContinuationAlt;

import codec.CodecList;

import scope.StateScope;

import inject.InstanceFactory;

import loader.ModuleVersionPolicy;
import loader.VersionSource;

import modules.ModuleSelection;

import storage.EventStoreSettings;

import time.TimeSource;

public final class CodecInfoProvider implements InstanceFactory, CodecList, LoadStateScopeFactory, ReadyCheckContinuationAlt, Continuation, ModuleVersionPolicy {
    // Selects which of the merged behaviours this instance provides.
    public int variant;

    public CodecInfoProvider() {
        variant = 25;
    }

    @Override
    public final StateScope createDefaultWrapper() {
        return new LoadStateScope(LoadState.DEFAULT, null);
    }

    @Override
    public final StateScope createCodecWrapper(LoadState codecInfo, LoadContext capabilities) {
        return new LoadStateScope(codecInfo, capabilities);
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public final boolean supportsAdaptivePlayback(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    @Override
    public final boolean isSecurePlaybackSupported(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // True only when the name is exactly "secure-playback" and the mime type is exactly
        // "video/avc". The capabilities are ignored.
        return "secure-playback".equals(name) && "video/avc".equals(mimeType);
    }

    @Override
    public final boolean isForceSoftware() {
        return false;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 18:
                return "com.google.android.datatransport.events";
            case 19:
                {
                    EventStoreSettings settings = EventStoreSettings.defaultSettings;
                    // A null default raises an error instead of being returned.
                    if (settings == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return settings;
                }
            default:
                // Reached by every variant other than 18 and 19, including the default 25.
                return new TimeSource(0);
        }
    }

    @Override
    public final ModuleSelection selectModule(Context context, String moduleId, VersionSource versions) {
        int variant = this.variant;
        int local = 0;
        switch (variant) {
            case 27:
                {
                    // Prefer the remote module, fall back to the local one.
                    ModuleSelection result = new ModuleSelection(2);
                    // This remote query passes true. The local version is queried only if the
                    // remote one is 0, and if both are 0 the choice keeps whatever
                    // ModuleSelection(2) set.
                    if ((result.remoteVersion = versions.queryRemoteVersion(context, moduleId, true)) != 0) {
                        result.choice = 1;
                    } else if ((result.localVersion = versions.queryLocalVersion(context, moduleId)) != 0) {
                        result.choice = -1;
                    }
                    return result;
                }
            case 28:
                {
                    // Only the remote module is considered.
                    ModuleSelection result = new ModuleSelection(2);
                    // The local version is never queried, so localVersion keeps its initial value.
                    if ((result.remoteVersion = versions.queryRemoteVersion(context, moduleId, false)) == 0) {
                        result.choice = 0;
                    } else {
                        result.choice = 1;
                    }
                    return result;
                }
            default:
                {
                    // Pick whichever of local and remote has the higher version.
                    ModuleSelection result = new ModuleSelection(2);
                    int remote;
                    // The local version is queried first, and the flag for the remote query
                    // depends on it: false when a local version exists, true when none does.
                    if ((result.localVersion = versions.queryLocalVersion(context, moduleId)) != 0) {
                        remote = versions.queryRemoteVersion(context, moduleId, false);
                        result.remoteVersion = remote;
                    } else {
                        remote = versions.queryRemoteVersion(context, moduleId, true);
                        result.remoteVersion = remote;
                    }
                    int foundLocal = result.localVersion;
                    if (foundLocal == 0) {
                        if (remote == 0) {
                            result.choice = 0;
                            return result;
                        }
                    } else {
                        local = foundLocal;
                    }
                    // When no local version was found, local keeps its initial 0. The higher
                    // version wins and ties go to local: local 5 with remote 5 gives -1, local 3
                    // with remote 5 gives 1, and local 0 with remote 4 gives 1.
                    if (local >= remote) {
                        result.choice = -1;
                    } else {
                        result.choice = 1;
                    }
                    return result;
                }
        }
    }

    @Override
    public final Object then(Task task) throws ApiException {
        // The result is unboxed from Boolean, so a null result throws NullPointerException; a true
        // result returns null.
        if (!(Boolean) task.getResult()) {
            throw new ApiException(new Status(13, "listener already unregistered"));
        }
        return null;
    }

    public CodecInfoProvider(int variant) {
        this.variant = variant;
    }

    // Variants outside 1..17 fall back to 0.
    public CodecInfoProvider(int variant, int marker) {
        // The marker is ignored, so new CodecInfoProvider(20, x) gets variant 0 and new
        // CodecInfoProvider(5, x) gets variant 5.
        this(variant >= 1 && variant <= 17 ? variant : 0);
    }

    public CodecInfoProvider(Object marker) {
        // The argument is ignored, and variant 21 takes the default branches of get and
        // selectModule.
        this(21);
    }
}
