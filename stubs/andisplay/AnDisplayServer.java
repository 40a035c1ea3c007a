// Stand-in for the AnDisplay classroom server, which runs on the classroom display, commands the
// student devices and cannot be had here. It is not the real server: it answers the SDK's discovery
// and requests from the state that the requests set (shared/protocol.md, section 5), and lines typed
// on its standard input stand for the student devices: join ID, leave ID, thumb ID FILE.
// Start: AnDisplayServer PORT NAME [DEVICE...]
package andisplay;

import com.rennovex.managerappsdk.LengthPrefixEncoder;
import com.rennovex.managerappsdk.models.ClientDevice;
import com.rennovex.managerappsdk.models.PreferenceItemInfo;
import com.rennovex.managerappsdk.tables.BoolField;
import com.rennovex.managerappsdk.tables.ByteField;
import com.rennovex.managerappsdk.tables.ByteRecord;
import com.rennovex.managerappsdk.tables.ByteValueTable;
import com.rennovex.managerappsdk.tables.ComplexRecord;
import com.rennovex.managerappsdk.tables.CountRecord;
import com.rennovex.managerappsdk.tables.CountedRecord;
import com.rennovex.managerappsdk.tables.Device;
import com.rennovex.managerappsdk.tables.DeviceList;
import com.rennovex.managerappsdk.tables.Event;
import com.rennovex.managerappsdk.tables.Flag;
import com.rennovex.managerappsdk.tables.FlagRecord;
import com.rennovex.managerappsdk.tables.FourStringTable;
import com.rennovex.managerappsdk.tables.Heartbeat;
import com.rennovex.managerappsdk.tables.IntField;
import com.rennovex.managerappsdk.tables.ItemList;
import com.rennovex.managerappsdk.tables.KindByteTable;
import com.rennovex.managerappsdk.tables.LabelRecord;
import com.rennovex.managerappsdk.tables.LabeledDataRecord;
import com.rennovex.managerappsdk.tables.Message;
import com.rennovex.managerappsdk.tables.NameRecord;
import com.rennovex.managerappsdk.tables.NamedRecord;
import com.rennovex.managerappsdk.tables.NamedTagRecord;
import com.rennovex.managerappsdk.tables.NodeList;
import com.rennovex.managerappsdk.tables.Notice;
import com.rennovex.managerappsdk.tables.PreferenceItem;
import com.rennovex.managerappsdk.tables.ResultHeader;
import com.rennovex.managerappsdk.tables.Session;
import com.rennovex.managerappsdk.tables.ShortTextRecord;
import com.rennovex.managerappsdk.tables.Status;
import com.rennovex.managerappsdk.tables.StringBoolTable;
import com.rennovex.managerappsdk.tables.StringByteTable;
import com.rennovex.managerappsdk.tables.TextByteRecord;
import com.rennovex.managerappsdk.tables.TextFlagRecord;
import com.rennovex.managerappsdk.tables.TextRecord;
import com.rennovex.managerappsdk.tables.TokenHeader;
import com.rennovex.managerappsdk.tables.ToolType;
import com.rennovex.managerappsdk.tables.ValueRecord;
import com.rennovex.managerappsdk.tables.VectorTable;

import io.netty.bootstrap.Bootstrap;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioDatagramChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.ToIntFunction;

import javax.imageio.ImageIO;

public class AnDisplayServer {
    public static final int DISCOVERY_PORT = 11105;
    static final String VERSION = "1.0-stand-in";

    // message types
    private static final byte HANDSHAKE = 1;
    private static final byte REPLY = 2;
    private static final byte PUSH = 3;
    private static final byte OK = 1;
    private static final byte REFUSED = 2;

    private final String name;
    private final String id = UUID.randomUUID().toString().substring(0, 8);
    private final PrintStream out;
    private final Map<String, ClientDevice> devices = new LinkedHashMap<>();
    private final Set<String> pendingJoins = new HashSet<>();
    private final List<PreferenceItemInfo> settings = new ArrayList<>();
    private final Set<String> tokens = new HashSet<>();
    private final ChannelGroup sessions = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    private final ChannelGroup connections = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    private int settingsRevision;
    private int volume = 50;
    private int sessionsAuthorized;
    private int heartbeatsAnswered;
    private final EventLoopGroup group = new NioEventLoopGroup();
    private Channel server;
    private Channel discovery;

    public AnDisplayServer(String name, List<String> deviceIds, PrintStream out) {
        this.name = name;
        this.out = out;
        for (String deviceId : deviceIds) {
            addDevice(deviceId);
        }
        settings.add(setting("display_name", name, PreferenceItemInfo.VALUE_TYPE_STRING,
                PreferenceItemInfo.PREFERENCE_TYPE_EDIT_TEXT));
        settings.add(setting("auto_accept", "false", PreferenceItemInfo.VALUE_TYPE_BOOLEAN,
                PreferenceItemInfo.PREFERENCE_TYPE_SWITCH, "true", "false"));
        settings.add(setting("resolution", "1080p", PreferenceItemInfo.VALUE_TYPE_STRING,
                PreferenceItemInfo.PREFERENCE_TYPE_LIST, "720p", "1080p", "2160p"));
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: AnDisplayServer PORT NAME [DEVICE...]");
            System.exit(2);
        }
        AnDisplayServer server = new AnDisplayServer(args[1],
                Arrays.asList(args).subList(2, args.length), System.out);
        server.start(Integer.parseInt(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            server.command(line);
        }
        server.stop();
    }

    private static PreferenceItemInfo setting(String key, String value, int valueType, int preferenceType,
                                              String... entries) {
        PreferenceItemInfo item = new PreferenceItemInfo();
        item.mKey = key;
        item.mValue = value;
        item.mValueType = valueType;
        item.mPreferenceType = preferenceType;
        item.mEntriesList.addAll(Arrays.asList(entries));
        return item;
    }

    private void addDevice(String deviceId) {
        ClientDevice device = new ClientDevice(deviceId);
        device.mName = deviceId;
        device.mDisplayStatus = ClientDevice.STATUS_READY;
        devices.put(deviceId, device);
    }

    /** Binds TCP on the port (0 takes a free one) and discovery on UDP 11105; returns the TCP port. */
    public int start(int port) throws InterruptedException {
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new LengthFieldBasedFrameDecoder(1 << 22, 0, 4, 0, 4),
                                new LengthPrefixEncoder(), new SessionHandler());
                    }
                }).bind(port).sync().channel();
        discovery = new Bootstrap().group(group).channel(NioDatagramChannel.class)
                .handler(new DiscoveryHandler()).bind(DISCOVERY_PORT).sync().channel();
        group.scheduleAtFixedRate(this::sendHeartbeats, 2, 2, TimeUnit.SECONDS);
        int bound = ((InetSocketAddress) server.localAddress()).getPort();
        out.println("AnDisplay stand-in '" + name + "' on TCP port " + bound + ", discovery on UDP port "
                + DISCOVERY_PORT + ", devices " + devices.keySet());
        return bound;
    }

    public void stop() {
        connections.close().awaitUninterruptibly();
        if (discovery != null) discovery.close().awaitUninterruptibly();
        if (server != null) server.close().awaitUninterruptibly();
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly();
    }

    /** One line of the standard input: what a student device does. */
    public synchronized void command(String line) throws IOException {
        String[] words = line.trim().split("\\s+");
        if (words.length == 2 && words[0].equals("join")) {
            pendingJoins.add(words[1]);
            push((byte) 16, b -> LabelRecord.createLabelRecord(b, b.createString(words[1])));
        } else if (words.length == 2 && words[0].equals("leave")) {
            if (devices.remove(words[1]) != null) {
                pushDisconnected(words[1]);
            }
        } else if (words.length == 3 && words[0].equals("thumb")) {
            byte[] data = Files.readAllBytes(Paths.get(words[2]));
            BufferedImage image = ImageIO.read(Paths.get(words[2]).toFile());
            int width = image != null ? image.getWidth() : 0;
            int height = image != null ? image.getHeight() : 0;
            push((byte) 31, b -> LabeledDataRecord.createLabeledDataRecord(b, b.createString(words[1]),
                    width, height, LabeledDataRecord.createDataVector(b, data)));
        } else if (!line.isBlank()) {
            out.println("commands: join ID | leave ID | thumb ID FILE");
        }
    }

    public synchronized int heartbeatsAnswered() {
        return heartbeatsAnswered;
    }

    public int connections() {
        return connections.size();
    }

    private void sendHeartbeats() {
        for (Channel channel : connections) {
            channel.writeAndFlush(message(HANDSHAKE, (byte) 1, OK, b -> {
                Heartbeat.startHeartbeat(b);
                return Heartbeat.endHeartbeat(b);
            }));
        }
    }

    private static ByteBuffer message(byte messageType, byte contentType, byte status, ToIntFunction<a.b.a.b> content) {
        a.b.a.b builder = new a.b.a.b(64);
        int body = content != null ? content.applyAsInt(builder) : 0;
        ResultHeader.startResultHeader(builder);
        ResultHeader.addStatus(builder, status);
        int header = ResultHeader.endResultHeader(builder);
        builder.finish(Message.createMessage(builder, messageType, header, contentType, body));
        return builder.dataBuffer();
    }

    private void push(byte contentType, ToIntFunction<a.b.a.b> content) {
        for (Channel channel : sessions) {
            channel.writeAndFlush(message(PUSH, contentType, OK, content));
        }
    }

    private void pushDisconnected(String ip) {
        push((byte) 14, b -> ShortTextRecord.createShortTextRecord(b, b.createString(ip)));
    }

    private void pushDeviceInfo(ClientDevice d) {
        push((byte) 15, b -> ComplexRecord.createComplexRecord(b, b.createString(d.mName), b.createString(d.mStrIp),
                d.mDisplayStatus, d.mClientType, d.mPermitStatus, d.mLockStatus, d.mWorkOutStatus));
    }

    private int settingsVector(a.b.a.b b) {
        int[] items = new int[settings.size()];
        for (int i = 0; i < items.length; i++) {
            PreferenceItemInfo s = settings.get(i);
            int[] entries = new int[s.mEntriesList.size()];
            for (int k = 0; k < entries.length; k++) {
                entries[k] = b.createString(s.mEntriesList.get(k));
            }
            items[i] = PreferenceItem.createItem(b, b.createString(s.mKey), b.createString(s.mValue),
                    s.mValueType, s.mPreferenceType, PreferenceItem.createEntriesVector(b, entries));
        }
        return DeviceList.createItemsVector(b, items);
    }

    private synchronized void handle(Channel channel, Message message) {
        byte type = message.contentType();
        if (message.messageType() == HANDSHAKE && type == 1) {
            channel.writeAndFlush(message(REPLY, (byte) 2, OK, null));
            return;
        }
        if (message.messageType() == REPLY) {
            if (type == 2) {
                heartbeatsAnswered++;
            } else if (type == 17 && sessions.contains(channel)) {
                answerJoin(message);
            }
            return;
        }
        if (type == 3) {
            authorize(channel, message);
            return;
        }
        TokenHeader header = new TokenHeader();
        message.header(header);
        if (!tokens.contains(header.getName())) {
            out.println("refused content type " + type + ": unknown token");
            channel.writeAndFlush(message(REPLY, (byte) (type + 1), REFUSED, null));
            return;
        }
        request(channel, message, type);
    }

    private void authorize(Channel channel, Message message) {
        Session request = new Session();
        message.content(request);
        String serialNumber = request.getToken();
        if (serialNumber == null || serialNumber.isEmpty()) {
            out.println("refused authorize: empty serial number");
            channel.writeAndFlush(message(REPLY, (byte) 4, REFUSED, null));
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        sessions.add(channel);
        int code = ++sessionsAuthorized;
        out.println("authorized " + serialNumber + " from " + request.getName() + ":" + request.getTimeout());
        channel.writeAndFlush(message(REPLY, (byte) 4, OK, b -> Event.createEvent(b, b.createString(token), code)));
    }

    private void answerJoin(Message message) {
        CountedRecord answer = new CountedRecord();
        message.content(answer);
        String deviceId = answer.name();
        if (!pendingJoins.remove(deviceId)) {
            return;
        }
        if (answer.count() == ClientDevice.ACCEPT_ONCE || answer.count() == ClientDevice.ALWAYS_ACCEPT) {
            addDevice(deviceId);
            push((byte) 13, b -> NameRecord.createNameRecord(b, b.createString(deviceId)));
        }
        out.println((devices.containsKey(deviceId) ? "accepted " : "refused ") + deviceId);
    }

    private void reply(Channel channel, byte contentType, ToIntFunction<a.b.a.b> content) {
        channel.writeAndFlush(message(REPLY, contentType, OK, content));
    }

    private void request(Channel channel, Message message, byte type) {
        switch (type) {
            case 5:
                reply(channel, (byte) 6, b -> {
                    int[] nodes = new int[devices.size()];
                    int i = 0;
                    for (ClientDevice d : devices.values()) {
                        nodes[i++] = Device.createDevice(b, b.createString(d.mName), b.createString(d.mStrIp),
                                d.mDisplayStatus, d.mClientType, d.mPermitStatus, d.mLockStatus, d.mWorkOutStatus);
                    }
                    return NodeList.createNodeList(b, NodeList.createNodesVector(b, nodes));
                });
                break;
            case 7: {
                StringBoolTable mirror = new StringBoolTable();
                message.content(mirror);
                ClientDevice d = devices.get(mirror.getTitle());
                if (d != null) {
                    d.mDisplayStatus = mirror.isEnabled() ? ClientDevice.STATUS_SHARING : ClientDevice.STATUS_READY;
                    pushDeviceInfo(d);
                }
                reply(channel, (byte) 8, null);
                break;
            }
            case 9:
                reply(channel, (byte) 10, b -> FourStringTable.createFourStringTable(b,
                        b.createString(System.getProperty("os.version")), b.createString(VERSION),
                        b.createString(String.valueOf(settingsRevision)), b.createString(System.getProperty("os.name"))));
                break;
            case 11: {
                StringByteTable permit = new StringByteTable();
                message.content(permit);
                ClientDevice d = devices.get(permit.getLabel());
                if (d != null) {
                    d.mPermitStatus = permit.getCode();
                    pushDeviceInfo(d);
                }
                reply(channel, (byte) 12, null);
                break;
            }
            case 18:
                reply(channel, (byte) 19, b -> DeviceList.createDeviceList(b, settingsVector(b)));
                break;
            case 20: {
                ItemList change = new ItemList();
                message.content(change);
                for (int i = 0; i < change.itemsLength(); i++) {
                    PreferenceItem item = change.items(i);
                    for (PreferenceItemInfo s : settings) {
                        if (s.mKey.equals(item.key())) {
                            s.mValue = item.value();
                        }
                    }
                }
                settingsRevision++;
                reply(channel, (byte) 21, null);
                push((byte) 22, b -> VectorTable.createVectorTable(b, settingsVector(b)));
                break;
            }
            case 23: {
                ByteRecord workOut = new ByteRecord();
                message.content(workOut);
                devices.values().forEach(d -> d.mWorkOutStatus = workOut.value());
                reply(channel, (byte) 24, null);
                break;
            }
            case 25: {
                IntField screen = new IntField();
                message.content(screen);
                byte status = screen.getCount() == ClientDevice.ALL_CLIENTS_ON_SCREEN
                        ? ClientDevice.STATUS_READY : ClientDevice.STATUS_UNKNOWN;
                devices.values().forEach(d -> d.mDisplayStatus = status);
                reply(channel, (byte) 26, null);
                break;
            }
            case 27: {
                ByteField lock = new ByteField();
                message.content(lock);
                devices.values().forEach(d -> d.mLockStatus = lock.getValue());
                reply(channel, (byte) 28, null);
                break;
            }
            case 29: {
                NamedRecord lock = new NamedRecord();
                message.content(lock);
                String ip = lock.name();
                byte state = lock.flag();
                ClientDevice d = devices.get(ip);
                if (d != null) {
                    d.mLockStatus = state;
                    pushDeviceInfo(d);
                }
                reply(channel, (byte) 30, b -> NamedTagRecord.createNamedTagRecord(b, b.createString(ip), state));
                break;
            }
            case 32: {
                Notice workOut = new Notice();
                message.content(workOut);
                ClientDevice d = devices.get(workOut.getText());
                if (d != null) {
                    d.mWorkOutStatus = workOut.getLevel();
                    pushDeviceInfo(d);
                }
                reply(channel, (byte) 33, null);
                break;
            }
            case 34: {
                TextRecord kick = new TextRecord();
                message.content(kick);
                reply(channel, (byte) 35, null);
                if (devices.remove(kick.text()) != null) {
                    pushDisconnected(kick.text());
                }
                break;
            }
            case 36: {
                List<String> kicked = new ArrayList<>(devices.keySet());
                devices.clear();
                reply(channel, (byte) 37, null);
                kicked.forEach(this::pushDisconnected);
                break;
            }
            case 38: {
                ValueRecord teacher = new ValueRecord();
                message.content(teacher);
                String ip = ((InetSocketAddress) channel.remoteAddress()).getAddress().getHostAddress();
                push((byte) 50, b -> TextFlagRecord.createTextFlagRecord(b, b.createString(ip), teacher.value()));
                break;
            }
            case 40: {
                KindByteTable tool = new KindByteTable();
                message.content(tool);
                out.println("tool app: " + ToolType.nameOf(tool.getKind()));
                break;
            }
            case 42: {
                CountRecord volumeChange = new CountRecord();
                message.content(volumeChange);
                volume = volumeChange.count();
                break;
            }
            case 44:
                reply(channel, (byte) 45, b -> Status.createStatus(b, volume));
                break;
            case 46: {
                TextByteRecord work = new TextByteRecord();
                message.content(work);
                ClientDevice d = devices.get(work.label());
                if (d != null) {
                    d.mWorkOutStatus = work.mode();
                    pushDeviceInfo(d);
                }
                break;
            }
            case 48: {
                FlagRecord sharing = new FlagRecord();
                message.content(sharing);
                push((byte) 51, b -> BoolField.createBoolField(b, sharing.enabled()));
                break;
            }
            case 52: {
                ByteValueTable rootLock = new ByteValueTable();
                message.content(rootLock);
                reply(channel, (byte) 53, null);
                push((byte) 54, b -> Flag.createFlag(b, rootLock.getCode()));
                break;
            }
            default:
                out.println("unknown content type " + type);
        }
    }

    private class SessionHandler extends SimpleChannelInboundHandler<ByteBuf> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            connections.add(ctx.channel());
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, ByteBuf frame) {
            handle(ctx.channel(), Message.getRootAsMessage(frame.nioBuffer()));
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            out.println("closing " + ctx.channel().remoteAddress() + ": " + cause);
            ctx.close();
        }
    }

    private class DiscoveryHandler extends SimpleChannelInboundHandler<DatagramPacket> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, DatagramPacket packet) {
            ByteBuf request = packet.content();
            if (request.readableBytes() < 1 || request.getByte(request.readerIndex()) != 11) {
                return;
            }
            byte[] idBytes = id.getBytes(StandardCharsets.UTF_8);
            byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
            byte[] versionBytes = VERSION.getBytes(StandardCharsets.UTF_8);
            ByteBuf answer = Unpooled.buffer();
            answer.writeByte(12).writeByte(idBytes.length).writeBytes(idBytes);
            answer.writeIntLE(nameBytes.length).writeBytes(nameBytes);
            answer.writeIntLE(versionBytes.length).writeBytes(versionBytes);
            ctx.writeAndFlush(new DatagramPacket(answer, packet.sender()));
        }
    }
}
