/*
 * Scans a directory of class files and, for each concrete class whose composable invoke has no
 * erased FunctionN counterpart, adds one to that class file in place. main makes two passes. The
 * first reads the header and method list of every class that passes mayConcern into the shared
 * infos map. Only then does it check candidates, because implementsFunction and hasMethod walk
 * supertypes through that map and see nothing outside it. addBridge rereads and rewrites one file
 * for each missing bridge, using the code that unbox and box emit. With --dry-run the same checks
 * run and are printed, but no file is written.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.objectweb.asm.*;

/**
 * Adds the erased bridge that the Compose compiler plugin (Kotlin 2.1.0 .. 2.4.21) leaves out of a
 * class that implements a @Composable function type (class X : @Composable (A) -> R): the plugin
 * turns the supertype into FunctionN+2<A, Composer, Int, R> and invoke() into invoke(A, Composer, int),
 * but the JVM backend then writes a bridge invoke(Object, Composer, int)Object instead of
 * invoke(Object, Object, Object)Object, so a call through the function type (the Compose runtime,
 * material3 slots) throws AbstractMethodError. This adds, where it is missing,
 *   public synthetic bridge Object invoke(Object p1, ..., Object pN) { return box(this.invoke(unbox(p1), ...)); }
 *
 *   java -cp asm.jar ComposeBridgeFix.java CLASSES_DIR [--dry-run]   (pom.xml: execution compose-bridges)
 */
public class ComposeBridgeFix {
    /**
     * Descriptor that the second-to-last parameter of a candidate invoke must have.
     */
    static final String COMPOSER = "Landroidx/compose/runtime/Composer;";
    /**
     * Maps an internal name (with slashes) to its header data; main's first pass fills it before
     * any lookup, and it holds only classes that passed mayConcern.
     */
    static final Map<String, ClassInfo> infos = new HashMap<>();

    static class ClassInfo {
        String name, superName;
        String[] interfaces;
        boolean isInterface;
        /**
         * Access flags are kept as a decimal string and parsed back wherever they are tested.
         */
        List<String[]> methods = new ArrayList<>(); // {name, desc, access}
    }

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]);
        // The flag is found at any position, but args[0] must still be the directory.
        boolean dry = Arrays.asList(args).contains("--dry-run");
        List<Path> files;
        try (Stream<Path> s = Files.walk(root)) {
            // Collected up front so the walk's stream is closed before any file is read or
            // written.
            files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        Map<String, Path> pathOf = new HashMap<>();
        for (Path p : files) {
            byte[] b = Files.readAllBytes(p);
            ClassReader r = new ClassReader(b);
            if (!mayConcern(r, b)) continue;
            ClassInfo ci = read(r);
            infos.put(ci.name, ci);
            pathOf.put(ci.name, p);
        }
        int fixed = 0;
        for (ClassInfo ci : infos.values()) {
            if (ci.isInterface) continue;
            for (String[] m : ci.methods) {
                int acc = Integer.parseInt(m[2]);
                // Bridges are skipped so an existing bridge is never taken as a target, and static
                // or abstract invokes have no instance body to call.
                if (!m[0].equals("invoke") || (acc & (Opcodes.ACC_BRIDGE | Opcodes.ACC_STATIC | Opcodes.ACC_ABSTRACT)) != 0) continue;
                Type[] params = Type.getArgumentTypes(m[1]);
                int n = params.length;
                // n counts the trailing Composer and int: invoke(String, Composer, int) gives n =
                // 3, so the class must implement Function3 and the bridge takes three Objects.
                if (n < 2 || !params[n - 2].getDescriptor().equals(COMPOSER) || params[n - 1] != Type.INT_TYPE) continue;
                if (!implementsFunction(ci.name, n)) continue;
                // For n = 3 this is
                // (Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;.
                String erased = "(" + "Ljava/lang/Object;".repeat(n) + ")Ljava/lang/Object;";
                if (hasMethod(ci.name, "invoke", erased)) continue;
                // A dry run prints and counts each case too, so its total is what a real run would
                // add.
                System.out.println((dry ? "missing " : "bridged ") + ci.name.replace('/', '.') + " invoke" + m[1]);
                fixed++;
                if (!dry) addBridge(pathOf.get(ci.name), m[1], erased);
            }
        }
        System.out.println((dry ? "classes missing the bridge: " : "bridges added: ") + fixed);
    }

    /** Cheap pre-filter: only classes whose constant pool names Composer or a FunctionN. */
    static boolean mayConcern(ClassReader r, byte[] b) {
        // ISO-8859-1 maps every byte to one char, so the ASCII names in the constant pool can be
        // found as substrings without parsing the class.
        String s = new String(b, java.nio.charset.StandardCharsets.ISO_8859_1);
        return s.contains("kotlin/jvm/functions/Function") || s.contains("androidx/compose/runtime/Composer");
    }

    static ClassInfo read(ClassReader r) {
        ClassInfo ci = new ClassInfo();
        // Only the header and method signatures are needed, so code, debug info and frames are
        // skipped, and visitMethod returns null so no body is visited.
        r.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public void visit(int v, int access, String name, String sig, String sup, String[] itf) {
                ci.name = name; ci.superName = sup; ci.interfaces = itf;
                ci.isInterface = (access & Opcodes.ACC_INTERFACE) != 0;
            }
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                ci.methods.add(new String[]{name, desc, Integer.toString(access)});
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return ci;
    }

    /** Whether the class (or a supertype of it in the same classes dir) implements FunctionN. */
    static boolean implementsFunction(String name, int n) {
        // A supertype outside infos, such as a library class, ends the search with false.
        ClassInfo ci = infos.get(name);
        if (ci == null) return false;
        for (String i : ci.interfaces) {
            if (i.equals("kotlin/jvm/functions/Function" + n) || implementsFunction(i, n)) return true;
        }
        // Both interface ancestry and the superclass chain count: a class whose superclass
        // implements Function3 passes for n = 3.
        return ci.superName != null && implementsFunction(ci.superName, n);
    }

    static boolean hasMethod(String name, String mname, String desc) {
        ClassInfo ci = infos.get(name);
        if (ci == null) return false;
        for (String[] m : ci.methods) {
            // An abstract declaration doesn't count, since a call would still find no body; only
            // the superclass chain is searched, not interfaces.
            if (m[0].equals(mname) && m[1].equals(desc) && (Integer.parseInt(m[2]) & Opcodes.ACC_ABSTRACT) == 0) return true;
        }
        return ci.superName != null && hasMethod(ci.superName, mname, desc);
    }

    static void addBridge(Path file, String targetDesc, String erased) throws IOException {
        ClassReader r = new ClassReader(Files.readAllBytes(file));
        // Passing the reader lets ASM copy unchanged methods as they are, and COMPUTE_MAXS fills
        // in the stack and local sizes given as zero below; the bridge has no branches, so it
        // needs no stack map frames.
        ClassWriter w = new ClassWriter(r, ClassWriter.COMPUTE_MAXS);
        String owner = r.getClassName();
        r.accept(new ClassVisitor(Opcodes.ASM9, w) {
            @Override
            public void visitEnd() {
                // Added in visitEnd so it comes after all existing members while the class is
                // still open.
                MethodVisitor mv = cv.visitMethod(Opcodes.ACC_PUBLIC | Opcodes.ACC_SYNTHETIC | Opcodes.ACC_BRIDGE,
                        "invoke", erased, null, null);
                mv.visitCode();
                mv.visitVarInsn(Opcodes.ALOAD, 0);
                Type[] params = Type.getArgumentTypes(targetDesc);
                for (int i = 0; i < params.length; i++) {
                    // Every erased parameter is an Object and takes one slot, so parameter i sits
                    // in slot i + 1 even when the target takes a long or double.
                    mv.visitVarInsn(Opcodes.ALOAD, i + 1);
                    unbox(mv, params[i]);
                }
                // A virtual call, so a subclass override of the typed invoke is still reached.
                mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, owner, "invoke", targetDesc, false);
                box(mv, Type.getReturnType(targetDesc));
                mv.visitInsn(Opcodes.ARETURN);
                mv.visitMaxs(0, 0);
                mv.visitEnd();
                super.visitEnd();
            }
        }, 0);
        // Overwrites the class file in place.
        Files.write(file, w.toByteArray());
    }

    /**
     * Each row is descriptor, class to cast to, and method to call; byte through double cast to
     * Number rather than their own wrapper, so any Number argument unboxes.
     */
    static final String[][] BOXES = {
        {"Z", "java/lang/Boolean", "booleanValue"}, {"C", "java/lang/Character", "charValue"},
        {"B", "java/lang/Number", "byteValue"}, {"S", "java/lang/Number", "shortValue"},
        {"I", "java/lang/Number", "intValue"}, {"J", "java/lang/Number", "longValue"},
        {"F", "java/lang/Number", "floatValue"}, {"D", "java/lang/Number", "doubleValue"},
    };

    static void unbox(MethodVisitor mv, Type t) {
        for (String[] b : BOXES) {
            if (t.getDescriptor().equals(b[0])) {
                mv.visitTypeInsn(Opcodes.CHECKCAST, b[1]);
                mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, b[1], b[2], "()" + b[0], false);
                return;
            }
        }
        // Reference parameters are cast to their declared type; Object needs no cast.
        if (!t.getDescriptor().equals("Ljava/lang/Object;")) mv.visitTypeInsn(Opcodes.CHECKCAST, t.getInternalName());
    }

    static void box(MethodVisitor mv, Type t) {
        switch (t.getSort()) {
            case Type.VOID:
                // The erased invoke must return an object, so a void target returns the Unit
                // instance.
                mv.visitFieldInsn(Opcodes.GETSTATIC, "kotlin/Unit", "INSTANCE", "Lkotlin/Unit;");
                return;
            case Type.OBJECT: case Type.ARRAY:
                return;
            default:
                // Void, object and array have returned above, so double is the only sort left for
                // the default.
                String box = switch (t.getSort()) {
                    case Type.BOOLEAN -> "java/lang/Boolean"; case Type.CHAR -> "java/lang/Character";
                    case Type.BYTE -> "java/lang/Byte"; case Type.SHORT -> "java/lang/Short";
                    case Type.INT -> "java/lang/Integer"; case Type.LONG -> "java/lang/Long";
                    case Type.FLOAT -> "java/lang/Float"; default -> "java/lang/Double";
                };
                mv.visitMethodInsn(Opcodes.INVOKESTATIC, box, "valueOf", "(" + t.getDescriptor() + ")L" + box + ";", false);
        }
    }
}
