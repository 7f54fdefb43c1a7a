// Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler generates; this
// project declares no binding adapter instances, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
