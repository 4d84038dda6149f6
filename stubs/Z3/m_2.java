package Z3;

/** R8-renamed name of a library class that an R8-merged app class only casts to. */
public class m_2 {}
