package f.a.a.u.m;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import f.a.a.r.m_2;
import f.a.a.u.e_2;
import f.a.a.u.n.f_2;

/**
 * Receives a resource that is loaded asynchronously.
 *
 * @param <R> The type of resource to be received.
 */
public interface p_2<R> extends m_2 {
  /**
   * Holds Integer.MIN_VALUE (-2147483648). As an interface field it is implicitly public, static
   * and final.
   */
  int H = Integer.MIN_VALUE;

  void a(@NonNull o cb);

  /**
   * Called with the loaded resource and an optional transition.
   *
   * @param resource   The newly loaded resource.
   * @param transition An optional transition, can be null.
   */
  void b(@NonNull R resource, @Nullable f_2<? super R> transition);

  /**
   * Accepts null.
   */
  void e(@Nullable e_2 request);

  void j(@Nullable Drawable drawable);

  void m(@Nullable Drawable drawable);

  /**
   * May return null, so callers must check the result before use.
   */
  @Nullable
  e_2 n();

  void o(@Nullable Drawable drawable);

  void p(@NonNull o cb);
}
