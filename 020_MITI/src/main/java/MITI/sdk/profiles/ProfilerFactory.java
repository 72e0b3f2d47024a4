package MITI.sdk.profiles;

public class ProfilerFactory {
}
