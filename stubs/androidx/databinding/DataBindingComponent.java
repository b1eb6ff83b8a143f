// Stand-in for androidx.databinding.DataBindingComponent of the databinding runtime (not served by any registry).
package androidx.databinding;

public interface DataBindingComponent {
}
