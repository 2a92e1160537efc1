/*
 * Lets Java code start Kotlin suspend functions and get their outcome through plain callbacks.
 * coroutineFuture launches the call in a new MainScope through the kotlinx future builder and
 * exposes it as a CompletableFuture. suspend and suspendAllowNull both use suspendInternal, which
 * waits for that future to complete. It then passes the success callback, or the error handler, to
 * UtilsKt.postMain to run. The error handler can turn a failure into a substitute result for the
 * success callback.
 */
package hu.quarevo.utilities;

import androidx.annotation.NonNull;

import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.future.FutureKt;

public class CoroutineBridge {

    public interface CoroutineCall <T> {
        /**
         * Receives the continuation and returns what the suspend function returns, a value or the
         * coroutine suspension marker.
         */
        Object method(Continuation<? super T> continuation);
    }

    public interface CoroutineResult <T> {
        void action(T result);
    }

    public interface CoroutineError <T> {
        /**
         * Returning null means the error is swallowed and the success callback never runs.
         */
        T handler(Throwable e);
    }

    @SuppressWarnings("WeakerAccess")
    public static <T> CompletableFuture<T> coroutineFuture(@NonNull CoroutineCall<T> coroutineCall) {
        // MainScope dispatches on the main dispatcher, and CoroutineStart.DEFAULT schedules the
        // call at once rather than lazily.
        return FutureKt.future(
                CoroutineScopeKt.MainScope()
                , EmptyCoroutineContext.INSTANCE
                , CoroutineStart.DEFAULT
                , (coroutineScope, continuation) -> {
                    return coroutineCall.method(continuation);
                });
    }

    private static<T> void suspendInternal (
            @NonNull CoroutineCall<T> coroutineCall
            , @NonNull CoroutineResult<T> okHandler
            , @NonNull CoroutineError<T> errorHandler
            , boolean allowNull) {
        coroutineFuture(coroutineCall).whenComplete((result, throwable) -> {
            if (throwable == null) {
                // With allowNull false, a null result calls neither the success callback nor the
                // error handler.
                if (result != null || allowNull) {
                    UtilsKt.postMain(() -> okHandler.action(result));
                }
            } else {
                UtilsKt.postMain(() -> {
                    // Example: a failed call whose handler returns an empty list still reaches
                    // okHandler with that empty list.
                    T errorResult = errorHandler.handler(throwable);
                    if (errorResult != null) {
                        okHandler.action(errorResult);
                    }
                });
            }
        });
    }

    public static<T> void suspend (
            @NonNull CoroutineCall<T> coroutineCall
            , @NonNull CoroutineResult<T> okHandler
            , @NonNull CoroutineError<T> errorHandler) {
        // A null result is dropped silently here.
        suspendInternal(coroutineCall, okHandler, errorHandler, false);
    }

    @SuppressWarnings("unused")
    public static<T> void suspendAllowNull (
            @NonNull CoroutineCall<T> coroutineCall
            , @NonNull CoroutineResult<T> okHandler
            , @NonNull CoroutineError<T> errorHandler) {
        // Lets okHandler receive a null result.
        suspendInternal(coroutineCall, okHandler, errorHandler, true);
    }
}
