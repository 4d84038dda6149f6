package app.incidents.gallery;

import app.tabroot.AllIncidentReportsViewModel;

/**
 * Coroutine started from the gallery screen content. It has no suspension points and finishes in a
 * single pass.
 */
@Wa.e_2(c = "net.cylerel.app.incidents.incidentgallery.IncidentGalleryDestination$Content$1$1", f = "IncidentGalleryDestination.kt", l = {}, m = "invokeSuspend")
public final class IncidentGalleryCoroutine extends Wa.i_2 implements db.p_2 {
    public final AllIncidentReportsViewModel $viewModel;

    public IncidentGalleryCoroutine(AllIncidentReportsViewModel allIncidentReportsViewModel, Ua.d_2<? super IncidentGalleryCoroutine> continuation) {
        super(2, (Ua.d_2) continuation);
        this.$viewModel = allIncidentReportsViewModel;
    }

    @Override
    public final Ua.d_2<Qa.x_2> create(Object obj, Ua.d_2<?> continuation) {
        // Each create builds a new instance bound to the same view model, so every run starts from
        // the initial state.
        return (Ua.d_2<Qa.x_2>) (Ua.d_2) new IncidentGalleryCoroutine(this.$viewModel, (Ua.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((IncidentGalleryCoroutine) (Object) create((coroutine.B_2) coroutineScope, (Ua.d_2) continuation)).invokeSuspend(Qa.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Va.a_2 coroutineSingletons = Va.a_2.COROUTINE_SUSPENDED;
        Qa.k_2.b(obj);
        // getClass throws if the captured view model is null. setLoading is static and does not
        // use the instance.
        this.$viewModel.getClass();
        AllIncidentReportsViewModel.setLoading(false);
        return Qa.x_2.a;
    }
}
