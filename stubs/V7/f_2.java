package V7;

/** R8-renamed name of a library function interface ({@code apply}); R8 merged it into app classes. */
public interface f_2 {
    Object apply(Object input);
}
