package app.purchase.ui;

import binders.SimpleBinder;

import com.google.android.gms.internal.measurement.o0_2;

import gg.l_2;

import hg.h_2;

import itemview.ItemViewBinding;

import productview.ProductItemBinding;

import wf.i_2;
import wf.v_2;

/**
 * Types 0 to 2 each set up one kind of row. Any other type makes invoke a throwable mapper that
 * uses actionListener as the mapping function.
 */
public final class DelegateBinder extends h_2 implements l_2 {
    public final int type;
    public final l_2 actionListener;

    public DelegateBinder(int i, l_2 function1) {
        super(1);
        this.type = i;
        this.actionListener = function1;
    }

    public final void bindDelegate(rc.a_2 adapterDelegate) {
        int i = this.type;
        l_2 function1 = this.actionListener;
        switch (i) {
            case 0: {
                ec.a_2.o(adapterDelegate, "$this$adapterDelegate");
                // Types 0 and 1 share the product layout and take clicks on discountBackground.
                // Type 2 takes clicks on the whole row.
                ProductItemBinding binding = ProductItemBinding.bind(adapterDelegate.itemView);
                // Created once per holder here, not once per bind.
                ItemClickListener clickListener = new ItemClickListener(function1, adapterDelegate, 0);
                binding.discountBackground.setOnClickListener(clickListener);
                adapterDelegate.a(new ProductBinder(adapterDelegate, binding));
                return;
            }
            case 1: {
                ec.a_2.o(adapterDelegate, "$this$adapterDelegate");
                ProductItemBinding binding = ProductItemBinding.bind(adapterDelegate.itemView);
                ItemClickListener clickListener = new ItemClickListener(function1, adapterDelegate, 1);
                binding.discountBackground.setOnClickListener(clickListener);
                adapterDelegate.a(new SimpleBinder(adapterDelegate, 1, binding));
                return;
            }
            default: {
                ec.a_2.o(adapterDelegate, "$this$adapterDelegate");
                ItemViewBinding binding = ItemViewBinding.bind(adapterDelegate.itemView);
                ItemClickListener clickListener = new ItemClickListener(function1, adapterDelegate, 2);
                binding.root.setOnClickListener(clickListener);
                adapterDelegate.a(new SimpleBinder(adapterDelegate, 2, binding));
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        v_2 unit = v_2.a;
        switch (this.type) {
            case 0:
                bindDelegate((rc.a_2) obj);
                return unit;
            case 1:
                bindDelegate((rc.a_2) obj);
                return unit;
            case 2:
                bindDelegate((rc.a_2) obj);
                return unit;
            default: {
                // Maps the throwable; the mapped one is kept only if its message matches the original
                Throwable th = (Throwable) obj;
                l_2 function12 = this.actionListener;
                Object result;
                try {
                    Throwable th2 = (Throwable) function12.invoke(th);
                    // The mapped throwable is kept when its message equals the original's message
                    // or the original's toString(). Otherwise the result is null.
                    result = (!ec.a_2.e(th.getMessage(), th2.getMessage()) && !ec.a_2.e(th2.getMessage(), th.toString())) ? null : th2;
                } catch (Throwable th3) {
                    // A throw from the mapper is caught rather than propagated, and the result
                    // then goes through the check below.
                    result = o0_2.j(th3);
                }
                return (Throwable) (result instanceof i_2 ? null : result);
            }
        }
    }
}
