/*
 * Static wrappers over android.system.Os for seeking, closing and duplicating file descriptors.
 * close and dup declare ErrnoException, while seek rethrows it undeclared.
 */
package app.fileio;

import android.system.ErrnoException;
import android.system.Os;

import androidx.annotation.DoNotInline;

import java.io.FileDescriptor;

public abstract class FileDescriptorUtils {
    @DoNotInline
    public static long seek(FileDescriptor fd, long offset, int whence) {
        try {
            return Os.lseek(fd, offset, whence);
        } catch (ErrnoException e) {
            // sneakyThrow throws the ErrnoException itself, so this throw statement only satisfies
            // Java's flow rules and never runs.
            throw sneakyThrow(e);
        }
    }

    @DoNotInline
    public static void close(FileDescriptor fd) throws ErrnoException {
        Os.close(fd);
    }

    @DoNotInline
    public static FileDescriptor dup(FileDescriptor fd) throws ErrnoException {
        return Os.dup(fd);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
