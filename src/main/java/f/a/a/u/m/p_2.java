package f.a.a.u.m;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives a resource that is loaded asynchronously.
 *
 * @param <R> The type of resource to be received.
 */
public interface p_2<R> extends LifecycleListener {
  /**
   * Holds Integer.MIN_VALUE (-2147483648). As an interface field it is implicitly public, static
   * and final.
   */
  int H = Integer.MIN_VALUE;

  void a(@NonNull SizeReadyCallback cb);

  /**
   * Called with the loaded resource and an optional transition.
   *
   * @param resource   The newly loaded resource.
   * @param transition An optional transition, can be null.
   */
  void b(@NonNull R resource, @Nullable Transition<? super R> transition);

  /**
   * Accepts null.
   */
  void e(@Nullable Request request);

  void j(@Nullable Drawable drawable);

  void m(@Nullable Drawable drawable);

  /**
   * May return null, so callers must check the result before use.
   */
  @Nullable
  Request n();

  void o(@Nullable Drawable drawable);

  void p(@NonNull SizeReadyCallback cb);
}
