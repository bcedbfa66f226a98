/*
 * Serves as the per-row setup block for three adapter delegates and, for higher type codes, as a
 * throwable mapper. For codes 0, 1 and 2, invoke passes the view holder to bindDelegate.
 * bindDelegate binds the matching view binding to the item view, wires an ItemClickListener with
 * the same code and registers the binder run on each bind. Any other code treats the argument as a
 * Throwable and filters what actionListener returns for it.
 */
package app.purchase.ui;

import binders.SimpleBinder;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import databinding.TunnelItemBinding;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import productview.ProductItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DelegateBinder extends Lambda implements Function1 {
    /**
     * 0 is for product rows, 1 for subscription rows, 2 for tunnel rows, and any other value for
     * throwable mapping. The codes must agree with ItemTypeMatcher and ItemClickListener.
     */
    public final int type;
    public final Function1 actionListener;

    public DelegateBinder(int type, Function1 actionListener) {
        super(1);
        this.type = type;
        this.actionListener = actionListener;
    }

    public final void bindDelegate(AdapterDelegateViewHolder adapterDelegate) {
        Function1 actionListener = this.actionListener;
        // Only 0 and 1 have their own cases, so code 2 from invoke falls to default and binds a
        // tunnel row.
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");
                ProductItemBinding binding = ProductItemBinding.bind(adapterDelegate.itemView);
                ItemClickListener clickListener = new ItemClickListener(actionListener, adapterDelegate, 0);
                // Product and subscription rows respond only to taps on the discount background,
                // while tunnel rows take taps on the whole root view.
                binding.discountBackground.setOnClickListener(clickListener);
                adapterDelegate.bind(new ProductBinder(adapterDelegate, binding));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");
                ProductItemBinding binding = ProductItemBinding.bind(adapterDelegate.itemView);
                ItemClickListener clickListener = new ItemClickListener(actionListener, adapterDelegate, 1);
                binding.discountBackground.setOnClickListener(clickListener);
                // Subscription rows share the product layout but are bound by SimpleBinder with
                // code 1 rather than by ProductBinder.
                adapterDelegate.bind(new SimpleBinder(adapterDelegate, 1, binding));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");
                TunnelItemBinding binding = TunnelItemBinding.bind(adapterDelegate.itemView);
                ItemClickListener clickListener = new ItemClickListener(actionListener, adapterDelegate, 2);
                binding.root.setOnClickListener(clickListener);
                adapterDelegate.bind(new SimpleBinder(adapterDelegate, 2, binding));
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                bindDelegate((AdapterDelegateViewHolder) obj);
                return unit;
            case 1:
                bindDelegate((AdapterDelegateViewHolder) obj);
                return unit;
            case 2:
                bindDelegate((AdapterDelegateViewHolder) obj);
                return unit;
            default: {
                // Maps the throwable; the mapped one is kept only if its message matches the original
                Throwable th = (Throwable) obj;
                Object result;
                try {
                    Throwable th2 = (Throwable) this.actionListener.invoke(th);
                    // Example: with original message "x", a mapped throwable with message "x" is
                    // kept. One whose message equals the original's toString, such as
                    // "java.lang.Exception: x", is also kept. Any other message gives null.
                    result = (!Intrinsics.areEqual(th.getMessage(), th2.getMessage()) && !Intrinsics.areEqual(th2.getMessage(), th.toString())) ? null : th2;
                } catch (Throwable th3) {
                    // If the mapper itself throws, the failure wrapper makes the method return
                    // null rather than rethrow.
                    result = ResultKt.createFailure(th3);
                }
                return (Throwable) (result instanceof kotlin.Result.Failure ? null : result);
            }
        }
    }
}
